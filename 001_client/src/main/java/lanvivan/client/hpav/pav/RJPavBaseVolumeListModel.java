/*
 * Table model of base volumes with their alias counts; it turns the selected base rows into an
 * alias-list model and connects new alias volumes to them. Both createAliasList and addElements
 * work on the current selection, and addElements needs at least one selected row, since its
 * integer division by the selection count otherwise throws ArithmeticException. Connecting an
 * alias updates the defined, current and view lists of the bases and the alias's links.
 */
package lanvivan.client.hpav.pav;

import java.util.ArrayList;
import java.util.Vector;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataPAVAliasItem;
import lanvivan.client.hpav.com.RJPavElement;
import lanvivan.client.hpav.com.RJPavGuidance;

public class RJPavBaseVolumeListModel extends RJPavVolumeListModel
{
    /**
     * Maximum number of defined aliases per base volume.
     */
    public static final int AliasLimitCount = 255;

    public RJPavBaseVolumeListModel(RJPavDataSupplier supp)
    {
        super(supp);
    }
    
    // テーブル情報を追加します。 
    protected void defineTable()
    {
        addColumnInfo("ELM", RJPavGuidance.text("HPAV/BVListCuLdevLbl"), 66, new RJPavElement(), false,0);
        setVisibleIcon("ELM", false);
        addColumnInfo("COUNT", RJPavGuidance.text("HPAV/BVListAliasCntLbl"), 106, new String(""), false,0);
    }


    public void addRow(RJPavElement ldev)
    {
        RJaDataModelEntry entry = newEntry();

        entry.put("ELM", ldev);
        // COUNT holds an RJPavAliasCount, which reads the lists live and sorts by its padded text.
        entry.put("COUNT", ((RJPavLdevElement)ldev).getAliasCount());

        addRow(entry);
    }
    
    // 指定行のボリュームを取り出します。 
    public RJPavLdevElement getRowELM(int rowIndex)
    {
        RJPavLdevElement result= new RJPavLdevElement();
        // An index at or beyond the row count yields a fresh empty element instead of a row.
        if(rowIndex<getRowCount())
        {
            result = (RJPavLdevElement)getRow(rowIndex).get("ELM");
        }
        return result;
    }
    
     // 選択ベースボリュームに接続されるエイリアスボリューム表示のための
     // DataModelを作成します。
    public void createAliasList(RJPavAliasVolumeListPanel alias)
    {
        // Each selected base adds its aliases; an alias shared by several selected bases appears
        // once, as addRows skips duplicates.
        RJPavAliasVolumeListModel aModel = new RJPavAliasVolumeListModel((RJPavDataSupplier)supplier);

        int[] selects = getSelectedRows();
        for(int  i = 0, length = selects.length; i<length; i++)
        {
            aModel.addRows((RJPavLdevElement)getRow(selects[i]).get("ELM"));
        }
        alias.createTable(aModel);
        alias.completedTable();
        return;
    }
    
    // 選択ベースボリュームにエイリアスデバイスを追加します。 
    // addListが与えられた場合は、接続せずに追加項目をaddListに格納します。
    // 接続されなかった要素はdstからnullにします。
    public void addElements(RJPavLdevElement[] dst, ArrayList addList)
    {
        // ベース１件当りの接続上限数
        int iAliasLimit = AliasLimitCount;

        // 選択ベースボリュームから取り掛かります。 
        int[] selects = getSelectedRows();
        
        // 選択されたベース１件当りの追加数を求めます。
        int count = dst.length / selects.length;

        // インデックス
        int index;
        // Aliases are split evenly over the selected bases and the remainder is dropped: 7 aliases
        // over 3 bases gives 2 each, and dst[6] ends null.
        int i =index = 0; 

        for(int length = selects.length; i<length; i++)
        {
            RJPavLdevElement ldev = (RJPavLdevElement)getRow(selects[i]).get("ELM");
            ArrayList aliasList = ldev.getAliasList();
            ArrayList aliasListCurrent = ldev.getAliasListCurrent();
            ArrayList aliasListView = ldev.getAliasListView();

            // 接続可能数を求めます。
            int aliasLimit = iAliasLimit - aliasList.size();

            // Free slots for this base are 255 minus its defined aliases; zero or less takes none.
            for(int j =0; j < count; j++,index++)
            {
                // index advances only for taken aliases, so the next base continues where this one
                // stopped: with count 3, a first base holding 254 takes dst[0], and the second
                // takes dst[1] to dst[3].
                if(j >= aliasLimit) break;

                // With addList given, only a request item with the alias's LDKC, CU and LDev and
                // the base's LDev is recorded; no lists or links change, though unplaced slots are
                // still nulled.
                if(addList != null)
                {
                    addList.add(new RJDataPAVAliasItem(dst[index].getLDKC(),dst[index].getCU(),dst[index].getLDev(),ldev.getLDev()));
                }
                else
                {
                    // ベースボリュームの設定
                    dst[index].setBaseLdev(ldev);
                    aliasList.add(dst[index]);
                    aliasListView.add(dst[index]);

                    // 現在の接続先の設定および追加
                    if(!dst[index].getModify().isModify() && (dst[index].getInitialLdevCurrent() != null))
                    {
                        // 初期の接続先ベースボリュームに接続する場合。
                        dst[index].setBaseLdevCurrent(dst[index].getInitialLdevCurrent());
                        // An unmodified alias with an initial current base is reconnected to it,
                        // joining that base's current and view lists.
                        dst[index].getInitialLdevCurrent().getAliasListCurrent().add(dst[index]);
                        dst[index].getInitialLdevCurrent().getAliasListView().add(dst[index]);

                        if(dst[index].getBaseLdev().isAccount())
                        {                           
                            // When isAccount holds and neither base nor add capacity flag is set,
                            // the first such alias sets the base flag, clears the delete flag,
                            // appends the HPAV/Asterisk text to the name and adds LBASize/2 to the
                            // supplier buffer; the set flag stops later aliases adding again.
                            if(!dst[index].getBaseLdev().isBaseCapacityFlag() && !dst[index].getBaseLdev().isAddCapacityFlag())
                            {
                                dst[index].getBaseLdev().setBaseCapacityFlag(true);
                                dst[index].getBaseLdev().setDelCapacityFlag(false);

                                // 名前に印を付けます。
                                dst[index].getBaseLdev().setName(dst[index].getBaseLdev().getName() + RJPavGuidance.text("HPAV/Asterisk"));

                                // 使用容量をバッファーに加算します。
                                ((RJPavDataSupplier)supplier).addBuffUsedCapacity(dst[index].getBaseLdev().getLBASize()/2);
                            }
                        }
                    }
                    else
                    {
                        // それ以外は選択ベースボリュームを現在の接続先とします。
                        dst[index].setBaseLdevCurrent(ldev);
                        // Here the selected base becomes the current one; its view list already
                        // got the alias above.
                        aliasListCurrent.add(dst[index]);
                    }
                }
            }
        }

        // 接続されなかった要素は削除します。
        for(int j =index, length = dst.length; j < length; j++)
        {
            // Slots from index onward were not placed and are nulled for the caller.
            dst[j] = null;
        }
        return;
    }
    
    // 表示キーを取り出します。
    // スーパークラスの実装です。
     
    public Vector getSortKey(Object key)
    {
        // The requested column sorts first and ELM breaks ties.
        Vector v = new Vector();
        v.add( new RJaDataModel.SortKey(key));
        v.add( new RJaDataModel.SortKey("ELM"));
        return v;
    }
    
}
