// Stand-in for the B4A runtime library: the wrapper of a bitmap, as LoadBitmap returns it.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Empty in this stub; B4A's Bitmap has Initialize, Width and Height.
 */
public class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
}
