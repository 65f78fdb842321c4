/*
 * Keeps an editable copy of each LDEV's guard byte and retention term, grouped per LDKC and CU, on
 * top of the ManageReadWriteData base. Records fetched over RMI are cleaned into original entries,
 * and each setter clones the CU's original entry into a change entry on its first edit. Getters
 * read the change entry when one exists and otherwise the original, and isModify compares the two
 * for each LDEV to keep a modify count current. makeApplyData drops unchanged entries and packs
 * the rest into one set request with before and after arrays; makeErrInfo maps the reply's error
 * codes, and updateData merges the changes back into the originals.
 */
package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.openldevguard.dctl.com.ManageReadWriteData;
import lanvivan.common.Robj_interface_ODGDsetGuardRetention;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention_IN;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention_OUT;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention_IN;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public class ManageGuardRetention extends ManageReadWriteData
{
	//
	// ライト属性(コードから見た値)
	//

	//
	// ライトオペレーション可
	//
	private static final byte GUARD_RW = (byte)0x80;
	//
	// ライトオペレーション不可
	//
	private static final byte GUARD_RO = (byte)0x82;
	//
	// ライトオペレーションおよびリードオペレーション不可
	//
	private static final byte GUARD_PROTECT = (byte)0x81;
	//
	// ライトオペレーションおよびリードオペレーション共に可(未使用状態)
	//
	private static final byte GUARD_INHIBIT = (byte)0x00;

	//
	// マスク値(コードから見た値)
	//

	//
	// SVolによる電子命令発行不可状態
	//
	private static final byte SVOL_DISABLE = (byte)0x40;


	//
	// リザーブ状態
	//
	private static final byte RM_RESERVED = (byte)0x08;

	//
	// Offline-Guard(ライトオペレーションおよびリードオペレーション不可、IDは付与可能)
	//
	private static final byte MODE_INVISIBLE = (byte)0x10;

	//
	// Invalid-Read
	//
	private static final byte MODE_ZRCAP = (byte)0x20;

	//
	// 特殊モード(MODE_INVISIBLE, MODE_ZRCAP)のビットマスク
	//
	private static final byte MODE_MASK = (byte)0x30;

	//
	// Guard属性値のうち属性を表すビットのマスク(修飾ビットを除く)
	//
	private static final byte GUARD_MASK = (byte)0x87;



	//
	// リテンションタームのデフォルト値
	//
	private static final int RT_DEFAULT = 2190;

	//
	// リテンションタームの設定可能最大値
	//
	private static final int RT_MAX = 21900;

	//
	// リテンションタームの設定可能最小値
	//
	private static final int RT_MIN = 0;

	//
	// 無期限を表す値
	//
	private static final int RT_UNLIMITED = -1;


	/*ODGDgetGuardRetention型を継承したクラスを基準データにしているため,
	直接広域変数オブジェクトの操作を行わないようにする*/
	private static class GetDataGuardRetention
		extends ODGDgetGuardRetention
		implements Robj_interface_RJiCUIndex, Cloneable
	{
		public GetDataGuardRetention(int ldkc, int cu)
		{
			byLDKC = (byte)ldkc;
			byCU = (byte)cu;
		}
		
		/* コンストラクタ */
		public GetDataGuardRetention(ODGDgetGuardRetention obj)
		{
			// Cleans each raw value as it is copied. A guard whose masked attribute is not one of
			// the four known values becomes GUARD_INHIBIT, for example 0x83 becomes 0x00. A term
			// is kept only when the guard supports retention and the term is in range, so RW 0x80
			// with term 100 gets term 0.
			byLDKC = (byte)obj.getSLDKC();
			byCU = (byte)obj.getSCU();

			byte[] b = obj.byGuard;
			int[] t = obj.term;
			for(int i = 0; i < b.length; ++i)
			{
				if (chkGetAttribute(b[i]))
				{
					byGuard[i] = b[i];
				} else
				{
					byGuard[i] = GUARD_INHIBIT;
				}
				
				if (isSupportRetentionAttribute(b[i])
					&& chkRetentionTerm(t[i]))
				{
					term[i] = t[i];
				} else
				{
					term[i] = RT_MIN;
				}
			}
		}

		/**
		 * オブジェクトの複製
		 *
		 * byGuard, termの配列も複製する
		 */
		public Object clone() throws CloneNotSupportedException
		{
			// The arrays are copied so that a change entry cloned from an original can be edited
			// without altering the original's values, which getOriginal* and the before arrays of
			// the apply request depend on.
			GetDataGuardRetention clone = (GetDataGuardRetention)super.clone();
			clone.byGuard = byGuard.clone();
			clone.term = term.clone();
			return clone;
		}

		/* アクセスメソッド群 */
		public void setGuard(int index, byte g)
		{
			byGuard[index] = g;
		}

		public void setTerm(int index, int t)
		{
			term[index] = t;
		}

	}
	/**
	 * Sentinel entry passed to the base class as its empty value. Lookups that return an object
	 * equal to it are treated as "no entry for this CU".
	 */
	private static final GetDataGuardRetention NULL_DATA_GUARDRETENTION =
		new GetDataGuardRetention(-1, -1);

	/**
	 * Single reusable search key. Each make*CompareData call overwrites its LDKC and CU and
	 * ignores ldev, so a returned key is only valid until the next lookup.
	 */
	private final GetDataGuardRetention compareData;
	private final RJODGDDataControl druDataControl;


	/**
	 * Guard属性値から参照権限のある値か判定する
	 *
	 * <UL>
	 * ODGD_getを始めてとした関数群の戻り値が参照権限のない値である場合、
	 * 参照権限のある値に変換して、統一的な属性値を持つようにする。
	 * </UL>
	 */
	public static boolean chkGetAttribute(byte v)
	{
		boolean result = false;
		// Modifier bits are stripped before the switch, so 0xC2 (RO with SVol disabled) is still
		// accepted as RO.
		v = (byte)(v & GUARD_MASK);
		switch(v)
		{
		case GUARD_RW:
		case GUARD_PROTECT:
		case GUARD_RO:
		case GUARD_INHIBIT:
			result = true;
		}
		return result;
	}
	
	/**
	 * 保持期限の値が妥当か判定する
	 *
	 * 保持期限の値が妥当かを確認する
	 */
	public static boolean chkRetentionTerm(int v)
	{
		boolean result = false;
		// Accepts 0 to 21900 inclusive, plus -1 for unlimited. Both -2 and 21901 are rejected.
		if ((RT_MIN <= v && v <= RT_MAX)
			|| v == RT_UNLIMITED)
		{
			result = true;
		}
		return result;
	}

	/**
	 * Guard属性値のセット可について判定する
	 *
	 * ODGD_setにセットするための属性値か確認する。
	 */
	public static boolean chkSetAttribute(byte v)
	{
		boolean result = false;
		// The value is not masked here, so only a bare attribute is settable. 0x82 passes but 0xC2
		// fails, and GUARD_INHIBIT is never settable.
		switch(v)
		{
		case GUARD_RW:
		case GUARD_PROTECT:
		case GUARD_RO:
			result = true;
			break;
		}
		return result;
	}
	
	/**
	 * Guard属性値の中で保持期限有効な属性値であるか判定する。
	 *
	 * 保持期限有効な属性値であることを確認する
	 */
	public static boolean isSupportRetentionAttribute(byte v)
	{
		boolean result = false;
		// Only PROTECT and RO carry a retention term. RW and INHIBIT do not, which is why the copy
		// constructor zeroes their terms.
		v = (byte)(v & GUARD_MASK);
		switch(v)
		{
		case GUARD_PROTECT:
		case GUARD_RO:
			result = true;
			break;
		}
		return result;
	}

	/**
	 * Guard属性値からSVol可能な属性値か判定する<br>
	 *
	 * ＋＋＋注意＋＋＋
	 * RAID-Managerでは、
	 * read/write attribute = R/W (no protection) AND gard = Offline の場合のみSVOLに設定可
	 * デバイス属性がRead/Wiriteであるかの判断も必要では？
	 * 現在の所では実行する必要はないので、チェックを省略
	 */
	public static boolean isSupportSVolAttribute(byte v)
	{
		boolean result = false;
		// Compares the exact byte with no masking, so callers must pass a masked or bare
		// attribute. canChangeSVolState passes getChangeAttribute for that reason.
		switch(v)
		{
		case GUARD_RW:
			result = true;
			break;
		}
		return result;
	}

	public ManageGuardRetention(RJODGDDataControl druDataControl)
	{
		super(4,
			"GuardStatus",
			druDataControl,
			COMP_LDKC_CU,
			NULL_DATA_GUARDRETENTION,
			COMP_LDKC_CU,
			NULL_DATA_GUARDRETENTION,
			OperationVolume.getInstance(),
			OperationNothing.getInstance());

		this.druDataControl = druDataControl;
		// A separate key instance, so key overwrites never touch the shared sentinel.
		this.compareData = new GetDataGuardRetention(-1, -1);
	}

	/**
	 * Guard属性値の変更可否を判定<br>
	 *
	 * Retention-Termの変更が可能か同時に判定可能。
	 */
	private boolean canChangeGuardStatus(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		// isSupport is fixed to true here, so the result depends only on whether the original
		// guard byte is non-zero. An LDEV whose original guard is 0x00 (unused) cannot be edited.
		if(isSupport()
			&& getOriginalGuardStatus(ldkc, cu, ldev) != 0)
		{
			result = true;
		}
		return result;
	}

	/**
	 * 変更前後で値が同じ項目を0クリアする
	 *
	 * @param	obj 変更を行うRetentionTerm.setの引数
	 */
	private void correctSetGuardRetention(ODGDsetGuardRetention obj)
	{
		//
		// byBeforeGuard/byAfterGuardから変更のない属性値を削除
		//
		for(int i = 0; i < 256; ++i)
		{
			// Equal before and after values are both zeroed, for example 0x82 and 0x82 become 0
			// and 0, so the request carries only LDEVs that actually change.
			if (obj.byBeforeGuard[i] == obj.byAfterGuard[i])
			{
				obj.byBeforeGuard[i] =
				obj.byAfterGuard[i] = 0;
			}
		}

		//
		// iBeforeRetention/iAfterRetentionから変更のない値を削除
		//
		for(int i = 0; i < 256; ++i)
		{
			if (obj.iBeforeRetention[i] == obj.iAfterRetention[i])
			{
				obj.iBeforeRetention[i] =
				obj.iAfterRetention[i] = 0;
			}
		}
	}

	/**
	 * 変更されている保持期限情報を調べ、変更がないものは変更リストから外す
	 *
	 * Guard属性値が0の項目は比較対象外とする。
	 */
	private void garbageChangeData()
	{
		Iterator it = getChangeDataAll().iterator();
		while(it.hasNext())
		{
			// An entry is dropped only if every non-zero guard equals its original and every term
			// equals its original. A zero guard is skipped and never counts as a change.
			GetDataGuardRetention obj = (GetDataGuardRetention)it.next();
			short ldkc = obj.getSLDKC();
			short cu = obj.getSCU();
			boolean gc = true;
			byte[] byGuard = obj.byGuard;
			for(int i = 0; i < byGuard.length; ++i)
			{
				byte b = byGuard[i];
				if(b != 0 && b != getOriginalGuardStatus(ldkc, cu, i))
				{
					gc = false;
					break;
				}
			}

			if(gc)
			{
				int[] ot = obj.term;
				for(int i = 0; i < ot.length; ++i)
				{
					int change = ot[i];
					if(change != getOriginalRetentionTerm(ldkc, cu, i))
					{
						gc = false;
						break;
					}
				}
			}
			if(gc)
			{
				it.remove();
			}
		}
	}

	/**
	 * GetDataGuardRetentionオブジェクトからGuard属性値が設定されているLDEVのリストを取得する
	 */
	private ArrayList getEquipLdevList(GetDataGuardRetention obj)
	{
		ArrayList result = new ArrayList();

		short ldkc = obj.getSLDKC();
		short cu = obj.getSCU();
		byte[] guard = obj.byGuard;
		for(int i = 0; i < guard.length; ++i)
		{
			// The array index is used directly as the LDEV number of the index built below.
			if (guard[i] != GUARD_INHIBIT)
			{
				RJiLDEVIndex p = new RJiLDEVIndex();
				p.setLDEVIndex(ldkc, cu, (short)i);
				result.add(p);
			}
		}
		
		return result;
	}

	/**
	 * セットするGuard属性値を取得する
	 */
	private byte getSetDataGuard(int ldkc, int cu, int ldev, byte guard)
	{
		return guard;
	}

	private int getSetDataRetentionTerm(int ldkc, int cu, int ldev, int term)
	{
		return term;
	}

	/**
	 * GuardRetention管理クラスに対する変更内容を取得、追加する
	 */
	private GetDataGuardRetention getSetDataObject(int ldkc, int cu, int ldev)
	{
		GetDataGuardRetention obj =
			(GetDataGuardRetention)getChangeDataObject(ldkc, cu, ldev);
		// On the first edit to a CU, the original entry is cloned and registered as the change
		// entry, so later edits to any LDEV in that CU share the same object.
		if(NULL_DATA_GUARDRETENTION.equals(obj))
		{
			try
			{
				obj = (GetDataGuardRetention)
					((GetDataGuardRetention)
					getOriginalDataObject(ldkc, cu, ldev)).clone();
			}catch(CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
			addChangeData(obj);
		}
		return obj;
	}

	/**
	 * Guard属性値の変更を判定
	 */
	private boolean isModifyGuardStatus(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		// Compares the full byte, so a change to a modifier bit alone also counts as a
		// modification.
		if(getOriginalGuardStatus(ldkc, cu, ldev)
			!= getChangeGuardStatus(ldkc, cu, ldev))
		{
			result = true;
		}
		return result;
	}

	/**
	 * 保持期限の変更を判定
	 */
	private boolean isModifyRetentionTerm(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		if(getOriginalRetentionTerm(ldkc, cu, ldev)
			!= getChangeRetentionTerm(ldkc, cu, ldev))
		{
			result = true;
		}
		return result;
	}

	/**
	 * GuardRetensionオブジェクトのGuard属性値を変更する
	 */
	private byte makeGuardStatusValue(byte guard, byte mask, byte bit)
	{
		// Clears the mask bits and ORs in the new ones. Worked example: guard 0xC2, mask 0x87, bit
		// 0x80 gives (0xC2 & 0x78) | 0x80 = 0xC0, which switches RO to RW and keeps the SVol bit.
		return (byte)((guard & ~mask) | bit);
	}

	/**
	 * GuardRetention管理クラスにGuard属性値の変更内容を設定する
	 */
	private void setGuardStatus(int ldkc, int cu, int ldev, byte guard)
	{
		// The modify state is taken before and after the write so that updateModifyCount can
		// adjust the count when this LDEV moves into or out of a modified state.
		boolean oldModify = isModify(ldkc, cu, ldev);
		GetDataGuardRetention obj = getSetDataObject(ldkc, cu, ldev);
		obj.setGuard(ldev, getSetDataGuard(ldkc, cu, ldev, guard));
		updateModifyCount(oldModify, isModify(ldkc, cu, ldev));
	}

	/**
	 * Guard等の情報取得
	 */
	protected Object[] getData() throws Exception
	{
		ODGDgetGuardRetention_OUT result = (ODGDgetGuardRetention_OUT)
			getRmiData(makeSanRmiInputInterface());

		return result.getGuardRetention();
	}

	/**
	 * 保持期限機能をサポートしているかを判断する。
	 */
	protected boolean isSupport()
	{
		return true;
	}

	protected Object makeChangeCompareData(int ldkc, int cu, int ldev)
	{
		compareData.setCUIndex((short)ldkc, (short)cu);
		return compareData;
	}

	protected Exception makeException(int edc, int subError)
	{
		return new RJODGDException(edc, subError);
	}

	protected Object makeOriginalCompareData(int ldkc, int cu, int ldev)
	{
		compareData.setCUIndex((short)ldkc, (short)cu);
		return compareData;
	}

	protected Object makeOriginalData(Object obj)
	{
		ODGDgetGuardRetention guardretention = (ODGDgetGuardRetention)obj;
		return new GetDataGuardRetention(guardretention);
	}
	
	protected SanRmiInputInterface makeSanRmiInputInterface()
	{
		ODGDgetGuardRetention_IN arg = new ODGDgetGuardRetention_IN();
		// The request covers the data control's LDKC and its CU bitmap, so only those CUs come
		// back as original entries.
		arg.setParameter(
			(byte)druDataControl.getLdkc(),
			druDataControl.getEquipCuBitmap());
		return arg;
	}

	// << public >>
	//
	// GuardRetention管理クラスへ情報変更を管理するか判定
	public boolean isModify()
	{
		// True while at least one LDEV differs from its original, as tracked through
		// updateModifyCount in the setters.
		return getModifyCount() != 0;
	}

	// GuardRetention管理クラスへ属性値変更に差分があるか判定
	public boolean isModify(int ldkc, int cu, int ldev)
	{
		return isModifyGuardStatus(ldkc, cu, ldev)
			|| isModifyRetentionTerm(ldkc, cu, ldev);
	}

	public List makeApplyData()
	{
		//
		// GuardRetention管理クラスに保持されている情報を変更データリストから
		// 外す(変更が行われていないデータをリストから外す)
		//
		garbageChangeData();

		ArrayList mkArg = new ArrayList();
		Iterator x = getChangeDataAll().iterator();
		while(x.hasNext())
		{
			GetDataGuardRetention changeData = (GetDataGuardRetention)x.next();
			short ldkc = changeData.getSLDKC();
			short cu = changeData.getSCU();
			GetDataGuardRetention data = (GetDataGuardRetention)
				getOriginalDataObject(ldkc, cu);
			ODGDsetGuardRetention arg = new ODGDsetGuardRetention();
			arg.setCUIndex(ldkc, cu);
			// The original arrays become the before values and the change arrays the after values.
			// correctSetGuardRetention then zeroes the pairs that did not change.
			arg.setGuard(data.byGuard, changeData.byGuard);
			arg.setRetentionTerm(data.term, changeData.term);
			Arrays.fill(arg.iError, -1);	//詳細エラーDumpを出すために-1詰め
			/* 変更のない項目をクリアする */
			correctSetGuardRetention(arg);
			mkArg.add(arg);
		}

		Robj_interface_ODGDsetGuardRetention[] argArray = (Robj_interface_ODGDsetGuardRetention[])
			mkArg.toArray(new Robj_interface_ODGDsetGuardRetention[0]);
		ODGDsetGuardRetention_IN arg = new ODGDsetGuardRetention_IN();
		arg.setParameter(argArray.length, argArray);

		// Every change entry goes into a single ODGDsetGuardRetention_IN, so the returned list
		// always holds exactly one element.
		List result = new ArrayList();
		result.add(arg);
		return result;
	}

	/**
	 * RMI戻り値data(ODGDsetGuardRetention_OUT)に含まれるエラー情報から<br>
	 * RJODGDErrInfoインスタンスを作成する
	 */
	public List makeErrInfo(SanRmiOutputInterface data)
	{
		ArrayList result = new ArrayList();
		// Any other reply type yields an empty list. For a matching reply, each non-zero code at
		// index j becomes one error record for LDEV j of that CU.
		if(data instanceof ODGDsetGuardRetention_OUT)
		{
			ODGDsetGuardRetention[] obj = 
				((ODGDsetGuardRetention_OUT)data).resultGuardRetention();
			for(int i = 0; i < obj.length; ++i)
			{
				short ldkc = obj[i].getSLDKC();
				short cu = obj[i].getSCU();
				int[] errorArray = obj[i].getIErrorCode();
				for(int j = 0; j < errorArray.length; ++j)
				{
					if(errorArray[j] != 0)
					{
						result.add(new RJODGDErrInfo(
							druDataControl,
							ldkc, cu, j,
							9605,
							errorArray[j]));
					}
				}
			}
		}
		return result;
	}

	public void updateData()
	{
		//
		// GuardRetention管理クラスに保持されている変更リストの情報をもとに
		// それ以外のリストデータを更新する
		//
		Iterator x = getChangeDataAll().iterator();
		while(x.hasNext())
		{
			GetDataGuardRetention data = (GetDataGuardRetention)x.next();
			short ldkc = data.getSLDKC();
			short cu = data.getSCU();
			byte[] guardChange = data.byGuard;
			int[] retentionChange = data.term;
			byte guardOrigin;
			int retentionOrigin;
			// Changed values are written straight into the original entry, so after this loop the
			// originals already hold the applied state.
			GetDataGuardRetention originData = (GetDataGuardRetention)
				getOriginalDataObject(ldkc, cu);
			byte[] guard = originData.byGuard;
			for(int i = 0; i < guardChange.length; ++i)
			{
				guardOrigin = guard[i];
				if(guardOrigin != guardChange[i])
				{
					guard[i] = guardChange[i];
				}
			}
			int[] retention = originData.term;
			for(int i = 0; i < retentionChange.length; ++i)
			{
				retentionOrigin = retention[i];
				if(retentionOrigin != retentionChange[i])
				{
					retention[i] = retentionChange[i];
				}

				//
				// 属性がR/Wの場合は保持期限を0にする
				//
				byte g = guardChange[i];
				// The masked guard is checked, so RW with modifier bits, such as 0xC0, also gets
				// term 0. This matches how the copy constructor treats RW.
				if((g & GUARD_MASK) == GUARD_RW)
				{
					retention[i] = RT_MIN;
				}
			}
		}
		// Called only after the merge, so the change entries are never needed again.
		initChangeData();
	}

	// 変更可属性値か判定
	public boolean canChangeAttribute(int ldkc, int cu, int ldev)
	{
		return canChangeGuardStatus(ldkc, cu, ldev);
	}

	public boolean canChangeSVolState(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		// SVol can be changed only when the pending attribute, with modifiers stripped, is RW and
		// the LDEV is editable at all.
		if(isSupportSVolAttribute(getChangeAttribute(ldkc, cu, ldev))
			&& canChangeGuardStatus(ldkc, cu, ldev))
		{
			result = true;
		}
		return result;
	}

	public boolean canChangeReserved(int ldkc, int cu, int ldev)
	{
		return canChangeGuardStatus(ldkc, cu, ldev);
	}

	public boolean canClearMode(int ldkc, int cu, int ldev)
	{
		return canChangeGuardStatus(ldkc, cu, ldev);
	}

	public boolean canChgRetentionTerm(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		// Uses the pending attribute, so after setAttribute moves an LDEV to PROTECT or RO its
		// term becomes editable before the change is applied.
		if(isSupport()
			&& isSupportRetentionAttribute(getChangeAttribute(ldkc, cu, ldev)))
		{
			result = true;
		}
		return result;
	}

	/**
	 * VMAに設定可能か判定
	 */
	public boolean canSetVma(int ldkc, int cu, int ldev)
	{
		boolean result = false;
		// The full byte is compared, so any modifier bit set (for example 0xC0) makes this false
		// even though the attribute is RW.
		if(getChangeGuardStatus(ldkc, cu, ldev) == GUARD_RW)
		{
			result = true;
		}
		return result;
	}

	/**
	 * 変更後のGuard属性値（16進数）を取得
	 */
	public byte getChangeGuardStatus(int ldkc, int cu, int ldev)
	{
		byte result = 0;
		GetDataGuardRetention obj =
			(GetDataGuardRetention)getChangeDataObject(ldkc, cu, ldev);
		// Without a change entry for the CU, the original value is the current value.
		if(NULL_DATA_GUARDRETENTION.equals(obj))
		{
			result = getOriginalGuardStatus(ldkc, cu, ldev);
		}else
		{
			result = obj.getByGuard(ldev);
		}
		return result;
	}

	/**
	 * 変更前のGuard属性値（16進数）を取得
	 */	
	public byte getOriginalGuardStatus(int ldkc, int cu, int ldev)
	{
		return ((GetDataGuardRetention)getOriginalDataObject(ldkc, cu, ldev))
			.getByGuard(ldev);
	}

	/**
	 * 修飾ビットを除いた変更後の属性値を返す(SVOL修飾子の着いていない属性値)
	 */
	public byte getChangeAttribute(int ldkc, int cu, int ldev)
	{
		return (byte)(getChangeGuardStatus(ldkc, cu, ldev) & GUARD_MASK);
	}

	/**
	 * 修飾ビットを除いた変更前の属性値を返す(SVOL修飾子の着いていない属性値)
	 */
	public byte getOriginalAttribute(int ldkc, int cu, int ldev)
	{
		return (byte)(getOriginalGuardStatus(ldkc, cu, ldev) & GUARD_MASK);
	}

	/**
	 * 属性値をセット
	 */
	public void setAttribute(int ldkc, int cu, int ldev, byte attribute)
	{
		// Invalid attributes are ignored without error.
		if(chkSetAttribute(attribute))
		{
			// Setting RW restores the original term, which undoes any term edit as a change.
			if(attribute == GUARD_RW)
			{
				setRetentionTerm(
					ldkc, cu, ldev,
					getOriginalRetentionTerm(ldkc, cu, ldev));
			}

			// Must run before setGuardStatus, because it reads the attribute before the change.
			// Moving from RW to PROTECT or RO gives the term RT_DEFAULT.
			if(getChangeAttribute(ldkc, cu, ldev) == GUARD_RW
				&& isSupportRetentionAttribute(attribute))
			{
				setRetentionTerm(ldkc, cu, ldev, RT_DEFAULT);
			}

			//
			// SVol不可の属性が設定された場合、SVol不可ビットを立てる
			//
			if(!isSupportSVolAttribute(attribute))
			{
				// Runs before the guard is written. setGuardStatus below re-reads the changed
				// byte, so the SVol bit survives. Example: 0x80 set to RO gives 0xC0, then (0xC0 &
				// 0x78) | 0x82 = 0xC2.
				setSVolEnable(ldkc, cu, ldev, false);
			}

			setGuardStatus(
				ldkc, cu, ldev,
				makeGuardStatusValue(
					getChangeGuardStatus(ldkc, cu, ldev),
					GUARD_MASK, attribute));
		}
	}

	/**
	 * 変更後のSVol属性を取得(ビットが0であったら真)
	 */
	public boolean isChangeSVolEnable(int ldkc, int cu, int ldev)
	{
		// A clear 0x40 bit means SVol is enabled. 0xC2 gives false and 0x82 gives true.
		return (getChangeGuardStatus(ldkc, cu, ldev)&SVOL_DISABLE) == 0x0000;
	}

	/**
	 * 変更前のSVol属性を取得
	 */
	public boolean isOriginalSVolEnable(int ldkc, int cu, int ldev)
	{
		return (getOriginalGuardStatus(ldkc, cu, ldev)&SVOL_DISABLE) == 0x0000;
	}

	/**
	 * SVolをセット(真であればビットを0にする)
	 *
	 * Guard属性値のSVolビットの0/1でローカルレプリカの実施
	 */
	public void setSVolEnable(int ldkc, int cu, int ldev, boolean enable)
	{
		int mask;
		// Only the SVOL_DISABLE bit is replaced, so the attribute and other modifiers are kept.
		if(!enable)
		{
			 mask = SVOL_DISABLE;
		}else
		{
			mask = 0;
		}

		setGuardStatus(
			ldkc, cu, ldev,
			makeGuardStatusValue(
				getChangeGuardStatus(ldkc, cu, ldev),
				SVOL_DISABLE, (byte)mask));
	}

	/**
	 * リザーブ属性かどうか
	 */
	public boolean isChangeReserved(int ldkc, int cu, int ldev)
	{
		return (getChangeGuardStatus(ldkc, cu, ldev)&RM_RESERVED)!=0x0000;
	}

	/**
	 * リザーブ属性の変更
	 */
	public void setRmReserved(int ldkc, int cu, int ldev, boolean onReserved)
	{
		int mask;
		// Only the RM_RESERVED bit (0x08) is replaced. Example: 0x82 with onReserved gives 0x8A.
		if(onReserved)
		{
			 mask = RM_RESERVED;
		}else
		{
			mask = 0;
		}

		setGuardStatus(
			ldkc, cu, ldev,
			makeGuardStatusValue(
				getChangeGuardStatus(ldkc, cu, ldev),
				RM_RESERVED, (byte)mask));
	}

	/**
	 * 無効化オプション属性かどうか
	 */
	public boolean isChangeInvisible(int ldkc, int cu, int ldev)
	{
		return (getChangeGuardStatus(ldkc, cu, ldev)&MODE_INVISIBLE)!=0x0000;
	}

	/**
	 * Zero Read Capacity属性かどうか
	 */
	public boolean isChangeZeroReadCap(int ldkc, int cu, int ldev)
	{
		return (getChangeGuardStatus(ldkc, cu, ldev)&MODE_ZRCAP)!=0x0000;
	}

	public void setSpecialMode(int ldkc, int cu, int ldev, byte mode)
{
		// mode may use only the 0x30 bits. 0x00 clears both special modes, 0x10, 0x20 and 0x30 set
		// them, and 0x08 is ignored.
		if ((mode & ~MODE_MASK) == 0x0)
		{
			setGuardStatus(ldkc, cu, ldev,
			makeGuardStatusValue(
				getChangeGuardStatus(ldkc, cu, ldev),
				MODE_MASK,
				mode));
		}
	}

	/**
	 * 変更後の保持期限を取得
	 */
	public int getChangeRetentionTerm(int ldkc, int cu, int ldev)
	{
		int result = 0;
		GetDataGuardRetention obj = 
			(GetDataGuardRetention)getChangeDataObject(ldkc, cu, ldev);
		if(NULL_DATA_GUARDRETENTION.equals(obj))
		{
			result = getOriginalRetentionTerm(ldkc, cu, ldev);
		}else
		{
			result = obj.getIRetentionTerm(ldev);
		}
		return result;
	}
	
	/**
	 * 変更前の保持期限を取得
	 */
	public int getOriginalRetentionTerm(int ldkc, int cu, int ldev)
	{
		return ((GetDataGuardRetention)getOriginalDataObject(ldkc, cu, ldev))
			.getIRetentionTerm(ldev);
	}
	
	/**
	 * 保持期限をセット
	 */
	public void setRetentionTerm(int ldkc, int cu, int ldev, int term)
	{
		// Out-of-range terms are ignored without error. The guard byte is left alone, so a term
		// can be stored for any attribute.
		if(chkRetentionTerm(term))
		{
			boolean oldModify = isModify(ldkc, cu, ldev);
			GetDataGuardRetention obj = getSetDataObject(ldkc, cu, ldev);
			obj.setTerm(ldev, getSetDataRetentionTerm(ldkc, cu, ldev, term));
			updateModifyCount(oldModify, isModify(ldkc, cu, ldev));
		}
	}

	/**
	 * Guard属性値を取得したLDEVの中で、Guard属性値が設定されているものを、
	 * LDKC:CU:LDEVのリストとして取得する
	 */
	public ArrayList getEquipLDEVIndex()
	{
		ArrayList result = new ArrayList();
		// Only original entries are scanned, so pending guard changes do not affect this list.
		List list = getOriginalDataAll();

		Iterator x = list.iterator();
		while(x.hasNext())
		{
			GetDataGuardRetention obj = (GetDataGuardRetention)x.next();
			ArrayList list2 = getEquipLdevList(obj);
			result.addAll(list2);
		}

		return result;
	}

	/**
	 * P-VOLのデータをもとにS-VOLに設定すべきGuard属性値を加えていく<br>
	 * <br>
	 *	P-VOLのGuard属性値と保持期限で、<br>
	 *	S-VOLと判定されるLDEVのGuard属性値を補完する
	 */
	public void makeAdditionalGuardRetention(
		Robj_interface_RJiLDEVIndex pvol,
		ArrayList svols)
	{
		short ldkc = pvol.getSLDKC();
		short cu = pvol.getSCU();
		short ldev = pvol.getSLDEV();
		GetDataGuardRetention pvolData = (GetDataGuardRetention)
			getOriginalDataObject(ldkc, cu, ldev);
		byte pvolGuard = pvolData.getByGuard(ldev);
		int pvolTerm = pvolData.getIRetentionTerm(ldev);
		Iterator svolIt = svols.iterator();

		while(svolIt.hasNext())
		{
			Robj_interface_RJiLDEVIndex svol =
				(Robj_interface_RJiLDEVIndex)svolIt.next();
			ldkc = svol.getSLDKC();
			cu = svol.getSCU();
			ldev = svol.getSLDEV();
			GetDataGuardRetention svolData = (GetDataGuardRetention)
				getOriginalDataObject(ldkc, cu, ldev);
			// When the S-VOL's CU has no original entry, a new all-INHIBIT entry is appended and
			// the list is re-sorted with originalComp, so the new entry can be found by later
			// lookups.
			if(NULL_DATA_GUARDRETENTION.equals(svolData))
			{
				svolData = new GetDataGuardRetention(ldkc, cu);
				Arrays.fill(svolData.byGuard, GUARD_INHIBIT);
				List list = getOriginalDataAll();
				list.add(svolData);
				Collections.sort(list, originalComp);
			}

			// Writes straight into the original data, bypassing getSetDataObject and
			// updateModifyCount. The copied P-VOL guard and term therefore become the S-VOL's
			// baseline rather than a pending change.
			svolData.setGuard(ldev, pvolGuard);
			svolData.setTerm(ldev, pvolTerm);
		}
	}
}
