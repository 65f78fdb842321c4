package lanvivan.client.ldevguard.dctl;

/**
 * The VTOC area of one volume: its start and end (cylinder and head) and its size in tracks.
 */
public class RJDGDVtocArea {

	private final int startCC;
	private final int startHH;
	private final int endCC;
	private final int endHH;
	private final int trackSize;

	public RJDGDVtocArea(int startCC, int startHH, int endCC, int endHH, int trackSize) {
		this.startCC = startCC;
		this.startHH = startHH;
		this.endCC = endCC;
		this.endHH = endHH;
		this.trackSize = trackSize;
	}

	public int getStartCC() {
		return startCC;
	}

	public int getStartHH() {
		return startHH;
	}

	public int getEndCC() {
		return endCC;
	}

	public int getEndHH() {
		return endHH;
	}

	public int getTrackSize() {
		return trackSize;
	}
}
