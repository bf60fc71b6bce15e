// Stand-in for the B4A runtime library: the base of the wrappers, holding the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	@SuppressWarnings("unchecked")
	public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
		wrapper.object = o;
		return wrapper;
	}

	@Override
	public T getObject() {
		if (object == null) {
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		}
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
