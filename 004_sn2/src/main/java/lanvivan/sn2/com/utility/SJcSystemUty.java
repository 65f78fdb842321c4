package lanvivan.sn2.com.utility;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Heap memory of the JVM and the addresses of this machine.
 */
public class SJcSystemUty {

	private SJcSystemUty() {
	}

	public static long getInitMemory() {
		return getHeap().getInit();
	}

	public static long getMaxMemory() {
		return getHeap().getMax();
	}

	public static long getUsedMemory() {
		return getHeap().getUsed();
	}

	public static long getCommittedMemory() {
		return getHeap().getCommitted();
	}

	/**
	 * @return heap that can still be used: the maximum (the committed size when no maximum is
	 *         set) less the used size
	 */
	public static long getFreeMemory() {
		MemoryUsage heap = getHeap();
		long max = heap.getMax();
		if (max < 0) {
			max = heap.getCommitted();
		}
		return max - heap.getUsed();
	}

	/**
	 * @return true when the address is one of this machine's
	 */
	public static boolean chkIP_Myself(InetAddress address) {
		if (address == null) {
			return false;
		}
		if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
			return true;
		}
		try {
			return NetworkInterface.getByInetAddress(address) != null;
		} catch (SocketException e) {
			return false;
		}
	}

	private static MemoryUsage getHeap() {
		return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
	}
}
