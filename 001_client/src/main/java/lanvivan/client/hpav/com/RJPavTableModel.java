/*
 * Base table model that ties columns to RJPavTableCellRenderer and keeps the user's selection
 * across sorts. Columns added through addColumnInfo or addRHColumnInfo each get a renderer bound
 * to this model, so the renderer can read each row's COLOR value. A header click builds one sort
 * key from the clicked header value, calls sort and then refresh. sort remembers the selected row
 * objects and the anchor row before delegating to the superclass, then finds them again in rows
 * and reselects them.
 */
package lanvivan.client.hpav.com;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ListSelectionModel;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.com.abs.RJaTableDataModel;

/**
 * テーブルモデル基底クラス
 * 
 */
public abstract class RJPavTableModel extends RJaTableDataModel
    implements RJPavConstants
{
  protected RJPavAbstractDataSupplier supplier = null;

  /**
   * コンストラクタ。
   * @param aSupplier データサプライア
   * @see RJPavAbstractDataSupplier
   */
  public RJPavTableModel( RJPavAbstractDataSupplier aSupplier )
  {
    supplier = aSupplier;
  }

  /**
   * RHカラム情報をこのクラスのレンダラでセットします。
   * @param key カラムキー
   * @param name カラム名
   * @param width カラム幅
   */
  protected void addRHColumnInfo( String key, Object name, int width, Object rowHeader, boolean editable, int selectable )
  {
    // Each column gets its own renderer instance that points back to this model.
    this.addRHColumnInfo( key, name, width, rowHeader, editable, selectable, new RJPavTableCellRenderer( this ) );
  }

  /**
   * カラム情報をこのクラスのレンダラでセットします。
   * @param key カラムキー
   * @param name カラム名
   * @param width カラム幅
   */
  protected void addColumnInfo( String key, Object name, int width, Object rowHeader, boolean editable, int selectable )
  {
    this.addColumnInfo( key, name, width, rowHeader, editable, selectable, new RJPavTableCellRenderer( this ) );
  }

  /**
   * カラムのアイコン表示状態を変更します。
   * 
   * @param key カラムキー
   * @param visible  表示状態
   */
  protected void setVisibleIcon( String key, boolean visible )
  {
    RJaTableColumn column = this.getTableColumn( key );
    if (column != null)
    {
      // The cast holds for columns added through the two methods above; a column with any other
      // renderer type throws ClassCastException here.
      RJPavTableCellRenderer renderer = (RJPavTableCellRenderer) column.getCellRenderer();
      renderer.setVisibleIcon( visible );
    }
  }

  /**
   * 行にデータをセットします。
   * 
   * @param element 要素
   */
  public void addRow( RJPavElement element )
  {
  }

  /**
   * ボタン操作を処理します。
   * 
   * @param buttonEvent ボタンイベント
   */
  public void actionButton( ActionEvent buttonEvent )
  {
  }

  /**
   * ヘッダをクリックされた場合にソートします。 {@inheritDoc}
   * @see lanvivan.client.com.abs.RJaDataModel#thMouseClicked(java.awt.event.MouseEvent,
   *      java.lang.Object)
   */
  @Override
  protected void thMouseClicked( MouseEvent e, Object value )
  {
    // Sort mode 0 is passed both in the key and to sort; refresh runs after sorting so the view is
    // rebuilt from the reordered rows.
    int sort = 0;
    Vector keys = new Vector();
    RJaDataModel.SortKey sortKey = new RJaDataModel.SortKey( value, sort );
    keys.add( sortKey );

    this.sort( keys, sort );

    this.refresh();
  }

  /**
   * ソート後も選択状態とアンカー選択インデクスを保持します。 {@inheritDoc}
   * 
   * @see lanvivan.client.com.abs.RJaDataModel#sort(java.util.Vector, int)
   */
  public void sort( Vector keys, int sort )
  {
    // manager and rows come from the superclass; manager.getTable() must already return a table,
    // since it is dereferenced before any check.
    ListSelectionModel selectionModel = manager.getTable().getSelectionModel();
    if (selectionModel != null)
    {
      /*
       * 現アンカ選択インデクスを取得
       */
      int anchor = selectionModel.getAnchorSelectionIndex();
      RJaDataModelEntry anchorEntry = null;
      if (anchor >= 0)
      {
        // The anchor is remembered as its row object, because its index changes during the sort.
        anchorEntry = this.getRow( anchor );
      }

      /*
       * 現選択範囲を取得し保持
       */
      int min = selectionModel.getMinSelectionIndex();
      int max = selectionModel.getMaxSelectionIndex();
      RJaDataModelEntry[] selEntrys = null;
      int selcount = 0;
      if ((min != -1) && (max != -1))
      {
        // Sized for the whole min..max span, but only the first selcount slots are filled, with
        // the rows actually selected.
        selEntrys = new RJaDataModelEntry[max - min + 1];
        for (int i = min; i <= max; i++)
        {
          if (selectionModel.isSelectedIndex( i ))
          {
            selEntrys[selcount++] = this.getRow( i );
          }
        }

        super.sort( keys, sort );

        /*
         * 選択状態を復元
         */
        selectionModel.clearSelection();
        for (int i = 0; i < selcount; i++)
        {
          // rows.indexOf finds each saved row by equals. Rows selected at 2 and 5 that move to 0
          // and 7 are reselected at 0 and 7, and rows no longer present are dropped. Reselection
          // goes through the selection model, so a limit such as RJPavListSelectionModel's still
          // applies.
          anchor = rows.indexOf( selEntrys[i] );
          if (anchor >= 0)
          {
            selectionModel.addSelectionInterval( anchor, anchor );
          }
        }
        selEntrys = null;
      }
      else
      {
        super.sort( keys, sort );
      }

      /*
       * アンカー選択状態を復元
       */
      if (anchorEntry != null)
      {
        // Restored last because addSelectionInterval in Swing's default model moves the anchor. If
        // the anchor row is gone after sorting, the anchor stays where the last reselection put
        // it.
        anchor = rows.indexOf( anchorEntry );
        if (anchor >= 0)
        {
          selectionModel.setAnchorSelectionIndex( anchor );
        }
      }
    }
    else
    {
      super.sort( keys, sort );
    }
  }
}
