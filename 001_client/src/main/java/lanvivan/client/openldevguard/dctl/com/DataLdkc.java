package lanvivan.client.openldevguard.dctl.com;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

/**
 * このクラスは、ＬＤＫＣデータを保持します。
 */
public class DataLdkc implements Robj_interface_RJiLDKCIndex {

    /** ＣＵグループ最大数 */
    private final static int CUGROUP_MAX = Utility.CUGROUP_MAX;
    /** unsigned int の bit 幅 */
    private final static int INT_BIT = 32;
    /** ＣＵ＃ビットマップ配列のサイズ */
    private final static int BITMAP_SIZE = (Utility.CU_MAX + 1) / INT_BIT;

    /** ＣＵ＃ビットマップ配列 */
    private final int[] cuBitmap = new int[BITMAP_SIZE];
    /** ＬＤＫＣ＃ */
    private short ldkcNum;

    /**
     * コンストラクタ。
     *
     * @param ldkcNum ＬＤＫＣ＃
     */
    public DataLdkc(int ldkcNum) {
        this.ldkcNum = (short) ldkcNum;
    }

    /**
     * ビット単位の積集合演算を実行します。
     *
     * @param a オペランド
     * @param b オペランド
     *
     * @return ビット単位の積集合
     */
    private int[] execMasking(int[] a, int[] b) {
        int[] c = a;
        // Works on at most the shorter array's length; "c" is "a" itself, so "a" is changed in
        // place and returned, and callers must pass an array they own.
        int length = a.length <= b.length ? a.length : b.length;
        for (int i = 0; i < length; i++) {
            c[i] &= b[i];
        }
        return c;
    }

    /**
     * 指定したＣＵ＃に対応したビットが立っているか調査します。
     *
     * @param indexCU ＣＵ＃
     *
     * @return ビットが立っているか返します。
     */
    private boolean isBitmap(int indexCU) {
        final int arrayIndex = indexCU / INT_BIT;
        final int indexInt = indexCU % INT_BIT;
        // Bits run from the top of each int: CU# 0 is the sign bit of element 0, and CU# 33 is bit
        // 0x40000000 of element 1.
        final int value = Integer.MIN_VALUE >>> indexInt;
        // Any CU# at or above BITMAP_SIZE * 32 (256) throws ArrayIndexOutOfBoundsException.
        return (cuBitmap[arrayIndex] & value) != 0x00000000;
    }

    /**
     * 指定したＣＵグループが実装されているか調査します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return 実装されている場合、真
     */
    private boolean isEquipCuGroup(int indexCuGroup) {
        boolean ret = false;
        // A group counts as equipped when any bit in its masked range is set.
        final int[] temp = getCuBitmap(indexCuGroup);
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] != 0) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * getCuBitmap() メソッドで必要なマスクデータを取得します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return マスクデータ
     */
    private int[] makeMaskData(int indexCuGroup) {
        final int[] buf = new int[BITMAP_SIZE];
        // The mask covers [start, end) of the group, so the end CU# itself is excluded.
        return setBit(
                      buf,
                      Utility.convertCuGroupToIndexStart(indexCuGroup),
                      Utility.convertCuGroupToIndexEnd(indexCuGroup));
    }

    /**
     * 指定したＣＵ＃に関するビットを立てます。
     *
     * @param cuBitmap ＣＵ＃ビットマップ
     * @param indexCU ＣＵ＃
     *
     * @return ＣＵ＃ビットマップ
     */
    private int[] setBit(int[] cuBitmap, int indexCU) {
        // A single CU# is the half-open range [indexCU, indexCU + 1).
        return setBit(cuBitmap, indexCU, indexCU + 1);
    }
    /**
     * 指定したＣＵ＃に関するビットを立てます。
     *
     * @param cuBitmap ＣＵ＃ビットマップ
     * @param indexCUStart ＣＵ＃
     * @param indexCuEnd ＣＵ＃
     *
     * @return cuBitmap ＣＵ＃ビットマップ
     */
    private int[] setBit(int[] cuBitmap, int indexCUStart, int indexCuEnd) {
        // An end at or below the start sets nothing; setting a bit twice has no further effect.
        for (int i = indexCUStart; i < indexCuEnd; i++) {
            final int arrayIndex = i / INT_BIT;
            final int indexInt = i % INT_BIT;
            final int value = Integer.MIN_VALUE >>> indexInt;
            cuBitmap[arrayIndex] |= value;
        }
        return cuBitmap;
    }

    /**
     * ＬＤＫＣ＃を取得します。
     *
     * @return ＬＤＫＣ＃
     */
    public short getSLDKC() {
        return ldkcNum;
    }

    /**
     * ＬＤＫＣ＃を設定します。
     *
     * @param sLdkc ＬＤＫＣ＃
     *
     */
    public void setSLDKC(short sLdkc) {
        ldkcNum = sLdkc;
    }

    /**
     * ＣＵ情報一覧からＣＵ＃を追加します。
     *
     * @param cuIndex ＣＵ情報一覧
     *
     * @return ＣＵ＃追加数
     */
    public int addCuIndex(Robj_interface_RJiCUIndex[] cuIndex) {
        int sum = 0;
        for (int i = 0; i < cuIndex.length; i++) {

            // Only entries of this LDKC# are counted, so the result counts matches, not new bits;
            // a duplicate CU# is counted again.
            if (cuIndex[i].getSLDKC() == ldkcNum) {
                setBit(cuBitmap, cuIndex[i].getSCU());
                sum++;
            }
        }
        return sum;
    }

    /**
     * このＬＤＫＣが扱うＣＵのビットマップを取得します。
     *
     * @return ＣＵビットマップ
     */
    public int[] getCuBitmap() {
        // A copy is returned so that execMasking can change it without touching the stored bitmap.
        return cuBitmap.clone();
    }

    /**
     * このＬＤＫＣが扱うＣＵのビットマップを取得します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return ＣＵビットマップ
     */
    public int[] getCuBitmap(int indexCuGroup) {
        // For example, under DKC group 1 masks CU# 64 to 127 of the copy.
        return execMasking(getCuBitmap(), makeMaskData(indexCuGroup));
    }

    /**
     * このＬＤＫＣが実装されているＣＵグループ番号一覧を取得します。
     *
     * @return ＣＵグループ番号一覧
     */
    public ArrayList getCuGroupList() {
        final ArrayList ret = new ArrayList();
        // Groups are scanned up to the DKC count of 4 even under H-Manager, where only group 0
        // stays within the 64 CUs.
        for (int i = 0; i < CUGROUP_MAX; i++) {
            if (isEquipCuGroup(i)) {
                // 実装されているＣＵグループ
                ret.add(new Integer(i));
            }
        }
        return ret;
    }

    /**
     * このＬＤＫＣが実装されているＣＵ＃を取得します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return ＣＵ# 一覧
     */
    public ArrayList getCuList(int indexCuGroup) {
        final ArrayList ret = new ArrayList();

        final int start = Utility.convertCuGroupToIndexStart(indexCuGroup);
        final int end = Utility.convertCuGroupToIndexEnd(indexCuGroup);

        // The end is exclusive; for the final group it is 256, so CU# 255 is listed too.
        for (int i = start; i < end; i++) {
            if (isBitmap(i)) {
                //実装されているＣＵ
                ret.add(new Integer(i));
            }
        }
        return ret;
    }
}
