/*
 * Holds an LBA start and size, falling back to start 0, size 1 when either argument is out of
 * range.
 */
package lanvivan.client.openldevguard.dctl.extent;

/**
 * Class of LBA
 */
public class RJODGDLba {
	
	long start;
	long size;
	
	
	public RJODGDLba(long start, long size) {
		this.start = 0L;
		this.size  = 1L;
		
		if (0L <= start 
			&& start <= 0x00000000FFFFFFFFL
			&& 1L <= size
			&& size <= 0x0000000100000000L) {
		 
			this.start = start;
			this.size  = size;
		}
	}
}
