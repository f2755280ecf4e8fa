package app.services;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.Metadata;

import models.ServiceItem;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J(\u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0016\u0010\u0007\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006H&\u00a8\u0006\n", d2 = {"Lk2/b;", "", "Landroidx/recyclerview/widget/RecyclerView;", "rv", "Ljava/util/ArrayList;", "Ll2/b;", "Lkotlin/collections/ArrayList;", "serviceList", "Lkotlin/s2;", "a", "app_release"}, k = 1, mv = {1, 8, 0})
public interface ServicesCallback {
    void populateServices(@NonNull RecyclerView rv, @NonNull ArrayList<ServiceItem> serviceList);
}
