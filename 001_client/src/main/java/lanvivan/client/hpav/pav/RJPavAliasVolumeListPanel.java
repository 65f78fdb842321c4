/*
 * Swing panel listing the alias volumes of the selected base volumes and letting them be added or
 * removed. A partner button stays enabled only while rows are selected, so setDButton must come
 * before createTable or any selection change. Adding remembers the first new row in rowS, and
 * ancestorAdded scrolls those rows into view once. Removing detaches each selected alias from its
 * bases, refreshes the base panel from setBaseListPanel, which must be set first, runs the model's
 * remove and reruns valueChanged so the button follows the new selection.
 */
package lanvivan.client.hpav.pav;

import java.util.ArrayList;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.abs.RJaTableDataModel;

public class RJPavAliasVolumeListPanel extends RJPavVolumeListPanel   implements AncestorListener
{
    private RJPavBaseVolumeListPanel baseListPanel = null;
    private RJPavDButton dButton = null;
    /**
     * First row of the last added batch, or -1 when no scroll is pending.
     */
    private int rowS = -1;
    
    public RJPavAliasVolumeListPanel()
    {
        this(null, null);
    }
    
    /**
     * 
     * @param title         タイトル
     * @param supplier  データ提供点
     */
    public RJPavAliasVolumeListPanel(String title,RJPavDataSupplier supplier)
    {
        super(title, supplier);
        // Registering itself makes ancestorAdded run when the panel or an ancestor is added to the
        // hierarchy or made visible.
        addAncestorListener(this);
    }
    
    public void setBaseListPanel(RJPavBaseVolumeListPanel baseListPanel)
    {
        this.baseListPanel = baseListPanel;
    }
    /**
     * @param button  設定する dButton
     */
    public void setDButton(RJPavDButton button)
    {
        dButton = button;
    }

    // table作成時
    public void createTable(RJaTableDataModel model)
    {
        super.createTable(model);

        // 選択ボタンの更新
        setPartnerEnabled();
    }
    
    public void completedTable()
    {
        super.completedTable();
    }
    
    // テーブル行の選択が変化すると呼び出されます。 
    public void valueChanged(ListSelectionEvent event)
    {
        super.valueChanged(event);
        setPartnerEnabled();
    }


    // このペインにボリュームを追加し、追加した行を選択します。
    public void addElements(RJPavLdevElement[] eles)
    {
        // The row count before adding is where new rows begin; with nothing added it equals the
        // row count, so ancestorAdded finds no pending scroll.
        rowS = model.getRowCount();
        int count = 0;
        for(int i =0; i < eles.length; i++)
        {
            // Null slots are volumes RJPavBaseVolumeListModel.addElements did not connect and
            // nulled.
            if(eles[i] == null) continue;   // 追加なし

            ((RJPavAliasVolumeListModel)model).addRow(eles[i], eles[i].getBaseLdev());
            count++;
        }

        // Selects from the first new row to the last, e.g. 3 existing rows plus 2 added select
        // rows 3 to 4.
        if(0 < count)
        {
            // 追加した行をすべて選択
            getTable().setRowSelectionInterval(rowS,model.getRowCount()-1);
        }
        setSelCountLabel();
        // Hiding and showing again repaints the panel, and showing it can fire ancestorAdded,
        // which scrolls the new rows into view.
        setVisible(false);
        
        // 画面を再描画する。
        setVisible(true);
        return;
    }


    /**
     * 選択しているエイリアスボリュームを、ベースボリュームの各エイリアスリストから外し、
     * テーブルから削除します。
     */
    public void removeElements()
    {

        // 選択された論理ボリュームを取得します。
        RJPavLdevElement eles[] = getSelectedElements();
        
        for(int i = 0; i < eles.length; i++)
        {

            // 接続先のベースボリュームを取得します。
            RJPavLdevElement base = eles[i].getBaseLdevCurrent();   
            // The current base is read first, before anything is cleared, because the removals
            // below set it to null on the alias.
            RJPavLdevElement baseP = eles[i].getBaseLdev();
            // Each base, defined or current, loses the alias from its defined, current and view
            // lists, and the alias's own links are cleared wherever a list held it.
            if(baseP != null)
            {
                ArrayList xList = null;

                xList = baseP.getAliasList();
                int nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdev(null);
                }

                xList = baseP.getAliasListCurrent();
                nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdevCurrent(null);
                }

                xList = baseP.getAliasListView();
                nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdev(null);
                    eles[i].setBaseLdevCurrent(null);
                }                   

                // エイリアスボリューム数が０になったら名前を元に戻す。
                if(! baseP.isBaseCapacityFlag() && baseP.getAliasCount().getCount() < 1)
                {
                    // A defined base without the base capacity flag and with no defined aliases
                    // left gets its master name back.
                    baseP.setName(baseP.getMasterName());
                }                           
            }
            if(base != null)
            {
                ArrayList xList = null;

                xList = base.getAliasList();
                int nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdev(null);
                }

                xList = base.getAliasListCurrent();
                nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdevCurrent(null);                    
                }

                xList = base.getAliasListView();
                nBack = xList.indexOf(eles[i]);
                if(nBack >=0 )
                {
                    xList.remove(nBack);
                    eles[i].setBaseLdev(null);                  
                    eles[i].setBaseLdevCurrent(null);                   
                }
            }
        }

        // ボリューム構成の変更を画面に反映させる。
        baseListPanel.refresh();
        
        // テーブル表更新
        model.remove();

        // ボタン処理のため
        valueChanged(null);
    }

    // 行が選択されているときだけボタンを有効にします。
    private void setPartnerEnabled()
    {
        int anti = getSelectedRows().length;

        // Enabled when at least one row is selected.
        dButton.setEnabledA(anti != 0);
    }

    // 追加された行が表示されるようにします。 
    public void ancestorAdded(AncestorEvent event)
    {
        // Scrolls only while the pending first row is still inside the table, then clears rowS so
        // it happens once.
        if(rowS >= 0 && rowS < model.getRowCount())
        {
            visibleRow(rowS,model.getRowCount());
            rowS = -1;
        }
    }
    public void ancestorRemoved(AncestorEvent event){}
    public void ancestorMoved(AncestorEvent event){}
}
