// Stand-in for the B4A runtime library: the size and density of the screen that a layout is loaded
// on, handed to the layout's designer script.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	/** Pixels. */
	public int Width;
	public int Height;
	/** Pixels per dip. */
	public float Scale;
}
