// Stand-in for the B4A runtime library: marks an activity written as B4A subs.
package anywheresoftware.b4a;

public interface B4AActivity {
}
