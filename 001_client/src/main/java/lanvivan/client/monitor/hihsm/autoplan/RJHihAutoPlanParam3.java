/*
 * A panel for choosing whether an auto plan uses all sampling points or only X of them, where X is
 * picked from a combo of "1".."N" and N comes from the partner RJHihAutoPlanParam2's
 * sampling-point count. Call setPartner and setInfo before init, because init reads both. init
 * rebuilds the combo and selects a radio from the stored sampling count. getSamplingNum turns the
 * selection back into a number. changeComboList rebuilds the list when the partner's count
 * changes, and the combo's enabled state follows the X radio.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;

public class RJHihAutoPlanParam3 extends RJHihPanel
{

    public RJHihAutoPlanParam3()
    {
        // Delegates with a null supplier, which reaches RJHihPanel unchanged.
        this(((RJHihDataSupplier) (null)));
    }

    public RJHihAutoPlanParam3(RJHihDataSupplier supplier)
    {
        super(supplier);
        thisLayout = new GridBagLayout();
        apAllRadio = new JRadioButton();
        apXRadio = new JRadioButton();
        group = new ButtonGroup();
        apXCombo = new JComboBox();
        // Largest stored sampling count that init will map onto the combo; anything larger selects
        // the "all" radio.
        MAX = 96;
        param2 = null;
        info = null;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Every control starts disabled. The ButtonGroup makes the two radios mutually exclusive, and
     * the listener keeps the combo's enabled state in step with the X radio.
     */
    void jbInit()
        throws Exception
    {
        setLayout(thisLayout);
        setBackground(RJcGuide.color("AutoPlan/NumofSampPtPanelBgClr"));
        apAllRadio.setText(RJcGuide.text("AutoPlan/AllRadioBtn"));
        apAllRadio.setForeground(RJcGuide.color("AutoPlan/AllRadioBtn"));
        apAllRadio.setSize(60, 24);
        apAllRadio.setOpaque(false);
        apAllRadio.setEnabled(false);
        apXRadio.setText(RJcGuide.text("AutoPlan/XhighestRadioBtn"));
        apXRadio.setForeground(RJcGuide.color("AutoPlan/XhighestRadioBtn"));
        apXRadio.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ce)
            {
                apXRadio_stateChanged(ce);
            }

        }
);
        apXRadio.setSize(60, 24);
        apXRadio.setOpaque(false);
        apXRadio.setEnabled(false);
        apXCombo.setEnabled(false);
        apXCombo.setFont(RJcConst.normalFont);
        apXCombo.setPreferredSize(new Dimension(60, 21));
        group.add(apAllRadio);
        group.add(apXRadio);
        // Grid columns 0, 1 and 2 hold the all radio, the X radio and the combo; only the combo's
        // column has weightx 1.0, so it takes any extra width.
        add(apAllRadio, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));
        add(apXRadio, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        add(apXCombo, new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 3), 0, 0));
    }

    /**
     * A null info disables the controls and returns before the combo is filled. Otherwise param2
     * must already be set, since setSamplingPoints reads it.
     */
    public void init()
    {
        if(info == null)
        {
            setEnabled(false);
            return;
        }
        setSamplingPoints();
        int n = info.getSamplingCount();
        // The combo holds the values 1..N at indices 0..N-1, so a stored count n selects index
        // n-1, or the last item when n exceeds N; a count of 0, a negative one, or one above MAX
        // falls back to the "all" radio.
        if(n > 0 && n <= MAX)
            apXCombo.setSelectedIndex(Math.min(n, apXCombo.getItemCount()) - 1);
        else
            n = 0;
        (n != 0 ? apXRadio : apAllRadio).setSelected(true);
    }

    public void setInfo(HIHsmAutoPlanInfo info)
    {
        this.info = info;
    }

    /**
     * Fills the combo with the strings "1" to point and selects the first one; for point 3 the
     * items are "1", "2", "3".
     */
    private void setSamplingPoints()
    {
        int point = param2.getSamplingPoints();
        apXCombo.removeAllItems();
        for(int i = 0; i < point; i++)
            apXCombo.addItem(String.valueOf(i + 1));

        apXCombo.setSelectedIndex(0);
    }

    /**
     * While enabling, the combo comes on only if the X radio is selected, so choosing "all" keeps
     * it greyed out.
     */
    public void setEnabled(boolean isEnabled)
    {
        apAllRadio.setEnabled(isEnabled);
        apXRadio.setEnabled(isEnabled);
        if(isEnabled)
            apXCombo.setEnabled(apXRadio.isSelected());
        else
            apXCombo.setEnabled(isEnabled);
    }

    /**
     * Returns -1 when "all" is selected, otherwise the selected index plus one; index 4 ("5")
     * gives 5.
     */
    public int getSamplingNum()
    {
        int point = 0;
        return !apAllRadio.isSelected() ? apXCombo.getSelectedIndex() + 1 : -1;
    }

    /**
     * Acts only while the radio is enabled, so a selection change cannot re-enable the combo after
     * setEnabled(false).
     */
    void apXRadio_stateChanged(ChangeEvent ce)
    {
        if(apXRadio.isEnabled())
            apXCombo.setEnabled(apXRadio.isSelected());
    }

    public void setPartner(RJHihAutoPlanParam2 param)
    {
        param2 = param;
    }

    /**
     * Keeps the previous choice only if it still fits. With "5" selected, a partner count of 8
     * keeps "5", while a count of 3 selects the last item, "3".
     */
    public void changeComboList()
    {
        int sampling = param2.getSamplingPoints();
        Object obj = apXCombo.getSelectedItem();
        apXCombo.removeAllItems();
        for(int i = 0; i < sampling; i++)
            apXCombo.addItem(String.valueOf(i + 1));

        // obj is null when the combo was empty before the rebuild. The items are strings, so obj
        // is compared by text against the new items.
        if(obj != null && sampling >= Integer.parseInt(obj.toString()))
            apXCombo.setSelectedItem(obj);
        else
            apXCombo.setSelectedIndex(apXCombo.getItemCount() - 1);
    }

    private GridBagLayout thisLayout;
    private JRadioButton apAllRadio;
    private JRadioButton apXRadio;
    private ButtonGroup group;
    JComboBox apXCombo;
    private int MAX;
    private RJHihAutoPlanParam2 param2;
    private HIHsmAutoPlanInfo info;

    /**
     * A combo model that reports size elements, each the Integer equal to its index.
     */
    static class XPointsComboModel extends DefaultComboBoxModel
    {

        public int getSize()
        {
            return size;
        }

        public Object getElementAt(int index)
        {
            return new Integer(index);
        }

        /**
         * If the current selection's numeric value is above the new size, the selection is clamped
         * to size; otherwise it becomes current. With size 4 and "6" selected, the selection
         * becomes 4.
         */
        public void setSize(int size)
        {
            this.size = size;
            if(this.size < Integer.parseInt(getSelectedItem().toString()))
                setSelectedItem(new Integer(this.size));
            else
                setSelectedItem(new Integer(current));
        }

        /**
         * Fallback selection used by setSize; the constructor sets it to 0.
         */
        int current;
        int size;
        private final RJHihAutoPlanParam3 owner;

        XPointsComboModel(RJHihAutoPlanParam3 param)
        {
            owner = param;
            current = 0;
            size = 0;
        }
    }


}
