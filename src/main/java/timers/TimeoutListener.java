/*
 * Callback that receives a timer's integer identifier each time it fires.
 */
package timers;

public interface TimeoutListener { public void timeout(int identifier); }
