package lanvivan.client.hur;

import lanvivan.client.horc.RJHorcChildPanelUsage;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonMonitoringInfo;

/**
 * One answer of the journal copy usage monitor: the monitoring state (monInf) and the plots of
 * the term asked for (usgInf).
 */
public class RJHurUsgData {

	public MonMonitoringInfo monInf;
	public MonTerm monArg;
	public HURgetUsageInf usgInf;

	public RJHurUsgData() {
	}

	public RJHurUsgData(MonMonitoringInfo monInf, MonTerm monArg, HURgetUsageInf usgInf) {
		this.monInf = monInf;
		this.monArg = monArg;
		this.usgInf = usgInf;
	}

	/** RJHorcChildPanelUsage.RJRCEDIT_USGSTS_RUN while monitoring, else _STOP. */
	public int getMonitorState() {
		return (monInf != null && monInf.isStatus())
			? RJHorcChildPanelUsage.RJRCEDIT_USGSTS_RUN : RJHorcChildPanelUsage.RJRCEDIT_USGSTS_STOP;
	}

	/** The sampling interval in minutes. */
	public int getInterval() {
		return monInf == null ? 0 : monInf.getInterval() / 60;
	}

	/** The end of the newest sample as the screens show it. */
	public String getDate() {
		return RJHorcChildPanelUsage.getMonTime(monInf.getShortRangeInfo().getEndDate());
	}

	/** The end of the newest sample in seconds, -1 when there is no sample. */
	public int getDateValue() {
		if (monInf == null || !monInf.getShortRangeInfo().isExist()) {
			return -1;
		}
		return (int) (monInf.getShortRangeInfo().getEndDate().getTime() / 1000);
	}

	/** The plots, or null when none was sent. */
	public HURgetUsageInf getNewestPlot() {
		return (usgInf == null || usgInf.getPlotLength() == 0) ? null : usgInf;
	}
}
