package lanvivan.sn2.modelrc.util;

/**
 * PDEVリソース管理ユーティリティ<BR>
 * パリティグループ作成で使うドライブを予約する。<BR>
 */
public class SJmoRscUtilPdev extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilPdev() {
		super("Pdev");
	}
}
