package function.types;

import kotlin.Function;
import kotlin.Metadata;

@Metadata(
        mv = {1, 8, 0},
        k = 1,
        d1 = {"\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\u0006\b\0\u0010\u0001 \u00012\b\u0012\u0004\u0012\u00028\u00000\u0002J\u0010\u0010\u0003\u001a\u00028\0H\u00a6\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005"},
        d2 = {"La4/a;", "R", "Lkotlin/v;", "invoke", "()Ljava/lang/Object;", "kotlin-stdlib"}
)
public interface ValueSupplier<R> extends Function<R> {
    R invoke();
}
