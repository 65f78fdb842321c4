package lanvivan.sn2.controller.com;

/**
 * Progress of a piece of work.
 */
public interface SJctrProgress {
	public int getProgress();

	public int getLeadTime();
}
