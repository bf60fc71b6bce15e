// Stand-in for the B4A runtime library: a list of objects. The app only creates one and never
// fills it, so nothing more is here.
package anywheresoftware.b4a.objects.collections;

public class List {
}
