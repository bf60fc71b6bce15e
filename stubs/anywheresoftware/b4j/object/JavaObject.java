// Stand-in for the B4A runtime library: calls methods and reads fields of any object or class by
// reflection, and makes objects of an interface whose calls come as events.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the context of the BA. */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	/** Wraps the class of this name: RunMethod and GetField then reach its static members. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** Calls the public method of this name whose parameters take the arguments; null args is none. */
	public Object RunMethod(String methodName, Object[] args) throws Exception {
		if (args == null) {
			args = new Object[0];
		}
		Object target = getObject();
		Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
		Object instance = target instanceof Class ? null : target;
		Method m = findMethod(cls, methodName, args);
		if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
			m.setAccessible(true);
		}
		try {
			return m.invoke(instance, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
		}
	}

	/** RunMethod, with the result wrapped in a new JavaObject. */
	public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(methodName, args));
		return jo;
	}

	/** The value of the public field, static on a wrapped class. */
	public Object GetField(String fieldName) throws Exception {
		Object target = getObject();
		if (target instanceof Class) {
			return ((Class<?>) target).getField(fieldName).get(null);
		}
		return target.getClass().getField(fieldName).get(target);
	}

	/**
	 * An object of the interface whose every call raises <eventPrefix>_event(methodName, args) and
	 * returns defaultReturn.
	 */
	public JavaObject CreateEvent(final BA ba, String interfaceName, final String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
		Class<?> iface = Class.forName(interfaceName);
		Object events = Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals")) {
						return proxy == args[0];
					}
					if (method.getName().equals("hashCode")) {
						return System.identityHashCode(proxy);
					}
					return eventPrefix + " event proxy";
				}
				ba.raiseEvent(proxy, eventPrefix + "_event", method.getName(), args == null ? new Object[0] : args);
				return defaultReturn;
			}
		});
		JavaObject jo = new JavaObject();
		jo.setObject(events);
		return jo;
	}

	private static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && takes(m.getParameterTypes(), args)) {
				return m;
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name + " for " + args.length + " argument(s)");
	}

	private static boolean takes(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// A primitive parameter never matches here, since int.class.isInstance of an Integer
			// is false; B4A's JavaObject matches boxed arguments to primitive parameters.
			if (args[i] == null ? types[i].isPrimitive() : !types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
