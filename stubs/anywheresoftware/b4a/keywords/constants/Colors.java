// Stand-in for the B4A runtime library: the colour constants, as Android's ARGB values.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Gray = 0xFF888888;
	public static final int LightGray = 0xFFCCCCCC;
	public static final int DarkGray = 0xFF444444;
	public static final int Red = 0xFFFF0000;
	public static final int Green = 0xFF00FF00;
	public static final int Blue = 0xFF0000FF;
	public static final int Yellow = 0xFFFFFF00;

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
