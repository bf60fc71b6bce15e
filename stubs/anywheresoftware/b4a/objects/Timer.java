// Stand-in for the B4A runtime library: a timer that raises <name>_tick through the main
// thread's Handler while it is enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	/** Counts the starts, so that a tick of an earlier start does nothing. */
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled) {
			return;
		}
		this.enabled = enabled;
		generation++;
		if (enabled) {
			schedule(generation);
		}
	}

	private void schedule(final int started) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!enabled || started != generation) {
					return;
				}
				ba.raiseEvent(Timer.this, eventName + "_tick");
				if (enabled && started == generation) {
					schedule(started);
				}
			}
		}, interval);
	}
}
