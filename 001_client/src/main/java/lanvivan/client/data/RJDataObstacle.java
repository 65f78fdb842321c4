package lanvivan.client.data;

/**
 * Obstacle-check thread of the data layer. Nothing in the client starts one (RJTitleApplet only
 * stops one that runs); it ends when asked to.
 */
public class RJDataObstacle extends Thread {

	private boolean loop = true;

	private boolean bStop = false;

	public void run() {
		while (loop) {
			try {
				sleep(100L);
			} catch (InterruptedException e) {
			}
		}
		bStop = true;
	}

	public void SetStopping() {
		loop = false;
		if (!isAlive()) {
			bStop = true;
		}
	}

	public boolean GetStopping() {
		return bStop;
	}
}
