/*
 * Limits how many list rows can be selected at once by clamping the end of each selection change.
 * setSelectionInterval caps a fresh range at maxSelCount rows. addSelectionInterval and
 * setLeadSelectionIndex first count the current selection with getCount. They then let
 * getAvailIndex walk toward the requested end and stop where the total would reach the limit.
 */
package lanvivan.client.hpav.com;

import javax.swing.DefaultListSelectionModel;

/**
 * 複数選択可数を制限する、ListSelectionModelの実装
 * 
 */
public class RJPavListSelectionModel extends DefaultListSelectionModel
{

  private int maxSelCount;

  /**
   * デフォルトコンストラクタ。</br> 複数選択可数を32767とする。
   */
  public RJPavListSelectionModel()
  {
    this( Short.MAX_VALUE );
  }

  /**
   * コンストラクタ。</br> 引数で指定した数の選択を可能とする。
   * 
   * @param maxSelectCount
   *            最大選択可能数
   * 
   */
  public RJPavListSelectionModel( int maxSelectCount )
  {
    this.maxSelCount = maxSelectCount;
  }

  /* (非 Javadoc)
   * @see javax.swing.DefaultListSelectionModel#addSelectionInterval(int, int)
   */
  @Override
  public void addSelectionInterval( int index0, int index1 )
  {
    // 最大選択可能数よりも決められた選択数が少ないなら現行の選択状態を保持したまま選択を許可
    if (this.getCount() < this.maxSelCount)
    {
      // With a limit of 3 and nothing selected, adding 5..10 walks 5, 6, 7, reaches 3 at 7 and
      // selects 5..7. When the limit is already reached the request is ignored.
      super.addSelectionInterval( index0, this.getAvailIndex( index0, index1, this.getCount() ) );
    }
  }

  /* (非 Javadoc)
   * @see javax.swing.DefaultListSelectionModel#setSelectionInterval(int, int)
   */
  @Override
  public void setSelectionInterval( int index0, int index1 )
  {
    // 範囲選択が最大選択可能数を超えるなら最大選択可能数に補正
    if ((index1 > index0 + maxSelCount - 1))
    {
      index1 = index0 + maxSelCount - 1;
    }
    else if (index1 < index0 - maxSelCount + 1)
    {
      index1 = index0 - maxSelCount + 1;
    }

    super.setSelectionInterval( index0, index1 );
  }

  /* (非 Javadoc)
   * @see javax.swing.DefaultListSelectionModel#setLeadSelectionIndex(int)
   */
  @Override
  public void setLeadSelectionIndex( int index )
  {
    int anchor = this.getAnchorSelectionIndex(); // アンカ取得

    // アンカが不正のとき
    if (anchor < 0)
    {
      // With no anchor, row 0 is selected first so there is an anchor to measure the lead from.
      anchor = 0;
      super.setSelectionInterval( anchor, anchor ); // アンカ選択
    }

    // スーパーへ選択可能数で補正したindexで処理依頼
    super.setLeadSelectionIndex( this.getAvailIndex( anchor, index, this.getCount() ) );
  }

  /**
   * 選択数取得
   * 
   * @return i : 現行の選択数を返却
   * 
   */
  private int getCount()
  {
    int i = 0;
    int min = this.getMinSelectionIndex();
    int max = this.getMaxSelectionIndex();
    // Only rows between the min and max selection index are scanned; with an empty selection both
    // are -1 and the count is 0.
    for (int j = min; j <= max; j++)
    {
      if (this.isSelectedIndex( j ))
      {
        i++;
      }
    }

    return i;
  }

  /**
   * 始点と終点から選択可能数内の終点を計算します。
   * 
   * @param start
   *            始点
   * @param end
   *            終点
   * @param count
   *            現在の選択数
   * @return 始点と終点から選択可能数内の終点
   */
  private int getAvailIndex( int start, int end, int count )
  {
    int i = start;
    if (start < end)
    {
      // Already-selected rows are skipped so they are not counted twice; the end index itself is
      // not visited and is returned when the limit is not reached.
      for (; i < end; i++)
      {
        if (this.isSelectedIndex( i ))
        {
          continue;
        }

        count++;
        // 選択数が最大選択可能数になったらその値を返却
        if (count >= maxSelCount)
        {
          return i;
        }
      }
    }
    else if (start > end)
    {
      for (; i > end; i--)
      {
        if (this.isSelectedIndex( i ))
        {
          continue;
        }

        count++;
        // 選択数が最大選択可能数になったらその値を返却
        if (count >= maxSelCount)
        {
          return i;
        }
      }
    }

    // 制限に達しなかった場合は終点
    return i;
  }

}
