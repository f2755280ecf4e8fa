// Stand-in for the CarouselView library (you.thiago:carouselview), which no registry serves:
// the callback that fills the ImageView of each page.
package you.thiago.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
