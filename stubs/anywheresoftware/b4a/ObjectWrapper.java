// Stand-in for the B4A runtime library: the interface of every wrapper around an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
}
