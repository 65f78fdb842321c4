package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * ローカルレプリケーションのコピー種別ごとに使用できるエミュレーションタイプを定義するクラス
 * <p>
 * Snapshot (SS) and thin image (DS) volumes are OPEN-V volumes (625). In-system copy (SI) takes the
 * open volumes and SIMF the mainframe volumes: SJctrCreatePairUtility tells them by the LDEV's
 * open and mainframe volume flags, as the emulation codes other than OPEN-V are not known here.
 * </p>
 */
public class SJctrEmulationTypeDef {

	/** OPEN-V */
	public static final int EMU_OPEN_V = 625;

	/** SIで使用できるエミュレーションタイプ */
	public static final Set<Integer> SI_USABLE_EMU = createSet(EMU_OPEN_V);
	/** SIMFで使用できるエミュレーションタイプ */
	public static final Set<Integer> SIMF_USABLE_EMU = createSet();
	/** SSで使用できるエミュレーションタイプ */
	public static final Set<Integer> SS_USABLE_EMU = createSet(EMU_OPEN_V);
	/** DS(TI)で使用できるエミュレーションタイプ */
	public static final Set<Integer> DS_USABLE_EMU = createSet(EMU_OPEN_V);

	private static Set<Integer> createSet(int... emuTypes) {
		Set<Integer> set = new HashSet<Integer>();
		for (int emuType : emuTypes) {
			set.add(emuType);
		}
		return Collections.unmodifiableSet(set);
	}
}
