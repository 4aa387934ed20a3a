/*
 * Prints each timeout with the milliseconds elapsed since starttime was set at class load.
 */
package timers;

class TimeAdapter implements TimeoutListener
{
	static long starttime = System.currentTimeMillis();

	@Override
	public void timeout(int identifier)
	{
		System.out.println("Timer " + identifier + " timed out at " + (System.currentTimeMillis() - starttime));
	}
}
