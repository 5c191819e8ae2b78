/*
 * Holds a private static lock object and a nested mutable string holder.
 */
package com.selverel.mfemakeupkit.camera;

class CameraLocks
{
	private static final Object lock = new Object();

	public CameraLocks()
	{

	}

	public static class Holder {
		public String value = "";
	}
}
