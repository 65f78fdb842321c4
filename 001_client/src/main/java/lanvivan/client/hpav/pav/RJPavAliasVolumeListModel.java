/*
 * Table model for the alias volumes of selected base volumes. Each row holds the alias element,
 * its modify state under COLOR, and display elements for its current and its defined base.
 */
package lanvivan.client.hpav.pav;

import java.util.Iterator;
import java.util.Vector;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.hpav.com.RJPavElement;
import lanvivan.client.hpav.com.RJPavGuidance;

public class RJPavAliasVolumeListModel extends RJPavVolumeListModel
{
    public RJPavAliasVolumeListModel(RJPavDataSupplier supp)
    {
        super(supp);
    }
    
    // テーブル情報を追加します。 
    protected void defineTable()
    {
        // COLOR gets only a key, with no title or width, unlike the three columns below.
        columnNames.addKey("COLOR");
        addColumnInfo("ELM",  RJPavGuidance.text("HPAV/AVListCuLdevLbl"), 60, new RJPavElement(), false,0);
        setVisibleIcon("ELM", false);
        addColumnInfo("CBASE",  RJPavGuidance.text("HPAV/AVListBaseCurrentLbl"), 60, new RJPavElement(), false,0);
        addColumnInfo("BASE",  RJPavGuidance.text("HPAV/AVListBaseLbl"), 60, new RJPavElement(), false,0);
    }
    
    // ボリューム列のボリュームを追加します。 
    public void addRows(RJPavLdevElement base)
    {
        // Walks the base's view list; a volume already in the ELM column, judged by equals, is
        // skipped, so an alias shared by several bases yields one row, at a cost of rows times
        // aliases.
        Iterator ite = base.getAliasListView().iterator();
        while(ite.hasNext())
        {
            RJPavLdevElement volume = (RJPavLdevElement)ite.next();
            
            boolean fAdd =true;
            RJPavLdevElement alias = new RJPavLdevElement();
            // 登録済みチェック
            for(int iRow = 0, rows  =  getRowCount(); iRow<rows; iRow++)
            {
                alias = (RJPavLdevElement)getRow(iRow).get("ELM");
                if(volume.equals(alias))
                {
                    fAdd =false;
                    break;
                }
            }
            if(fAdd)
            {
                addRow(volume,base);
            }
        }
    }
    
    // 1個のボリュームを追加します。 
    public void addRow(RJPavLdevElement element,RJPavLdevElement baseLdev)
    {
        RJaDataModelEntry entry = newEntry();
        entry.put("COLOR",element.getModify());
        // 値を設定します。
        entry.put("ELM",element);
        // CBASE and BASE hold new elements built from LDKC, CU and LDev values rather than the
        // base objects; both the current and the defined base must be set, as both are
        // dereferenced.
        entry.put("CBASE",new RJPavLdevElement(element.getLDKC(),element.getCU(),element.getBaseLdevCurrent().getLDev(),(RJPavDataSupplier)supplier,0));
        entry.put("BASE",new RJPavLdevElement(element.getBaseLdev().getLDKC(),element.getBaseLdev().getCU(),element.getBaseLdev().getLDev(),(RJPavDataSupplier)supplier,0));

        addRow(entry);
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
