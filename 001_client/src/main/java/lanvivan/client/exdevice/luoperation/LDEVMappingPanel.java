/*
 * A dialog content panel for assigning LDEV identifiers to the HDEV rows built from the external
 * volumes being added. When its window opens, the HDEV table is filled from each config element's
 * LDEV info. Selecting rows enables the LDEV map in the LDEVSelectPanel and highlights the slots
 * those rows already hold in the viewed LDKC/CU. Clicking a map tile maps the selected HDEVs
 * starting at that LDEV through LdevManager, then refreshes the rows and the highlights. Apply
 * closes the dialog with APPLY_STATUS only when every row has an LDEV identifier; cancel just
 * closes it.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.client.exdevice.data.LdevManager;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

public class LDEVMappingPanel extends DialogContentsPanel {

    /**
     * Tag passed to every putLog call so this panel's log lines can be told apart.
     */
    private final static String KEY_NAME = "LDEVMapping";

    private AddVolumeDirectorElement volumeDirector;

    /**
     * Config elements whose LDEV info entries become the HDEV table rows; read again on each
     * refresh of the list.
     */
    private AddVolumeConfigElement[] targets;

    /**
     * Emulation type handed both to the LDEV selection panel and to LdevManager.setLdevId when IDs
     * are allocated.
     */
    private transient EmulationTypeInfo targetEmulation;

    /**
     * SLPR number used for the selection panel and narrowed to short when passed to setLdevId.
     */
    private int targetSLPR;


    private transient HDEVTableDataModel hdevListDataModel;

    private DefaultTablePanel hdevList;

    private LDEVSelectPanel selectionPanel;


    private Button applyButton;

    private Button cancelButton;


    public LDEVMappingPanel(
            AddVolumeDirectorElement director,
            AddVolumeConfigElement[] configs, EmulationTypeInfo emuType, int slpr) {

        volumeDirector = director;
        // The array is cloned, so replacing entries in the caller's array later does not change
        // which elements this panel lists; the elements themselves are shared.
        targets = configs.clone();
        targetEmulation = emuType;
        targetSLPR = slpr;


        hdevListDataModel = null;
        hdevList = null;
        selectionPanel = null;

        applyButton = null;
        cancelButton = null;


        // Components must exist before buildPanelLayout adds them, so initialization has to run
        // first.
        initializePanel();

        buildPanelLayout();

    }


    @Override
    public void addNotify() {
        super.addNotify();

        // The window is looked up here because the panel has no window ancestor until it is added
        // to a displayable hierarchy.
        final Window owner = SwingUtilities.getWindowAncestor(this);

        if (owner != null) {
            owner.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    putLog(KEY_NAME, "[LDEVMapping] opened.");

                    try {
                        // The table is filled only once the window is shown, so the constructor
                        // does no data loading.
                        updateHDEVList();
                    }
                    catch (EXDException ee) {
                        // A failure while filling the list is reported through processEXDException
                        // and is not rethrown, leaving the table possibly partly filled.
                        processEXDException(ee);
                    }
                }


                @Override
                public void windowClosed(WindowEvent e) {
                    putLog(KEY_NAME, "[LDEVMapping] closed.");
                    // The listener removes itself on close, so the owner keeps no reference to
                    // this panel afterwards.
                    owner.removeWindowListener(this);

                }
            });
        }

        JRootPane root = getWindowRootPane();

        if (root != null) {

            // Cancel is the default button, so pressing Enter closes the dialog without applying.
            root.setDefaultButton(cancelButton);
        }
    }


    @Override
    public String getWindowName() {
        return "ExDevice_LU";
    }


    private void initializePanel() {

        ListSelectionListener hdevListener = new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {

                // Only the final event of a selection gesture triggers an update, so dragging
                // across rows does not recompute the map highlights for each intermediate row.
                if (e.getValueIsAdjusting() == false) {

                    putLog(KEY_NAME, "[LDEVMapping] update LDEVMap Selection(HDEVList).");

                    updateLDEVMapSelection();
                }
            }

        };


        hdevListDataModel = new HDEVTableDataModel();
        hdevList = new DefaultTablePanel();
        hdevList.createTable(hdevListDataModel);
        hdevList.completedTable();

        JTable table = hdevList.getTable();
        table.getSelectionModel().addListSelectionListener(hdevListener);

        // The preferred size is taken from the table while the new model has no rows yet; the
        // always-visible vertical scroll bar covers the rows added later.
        Dimension mapSize = table.getPreferredSize();

        JScrollPane scrollPane = hdevList.getScrollPane();
        scrollPane.setPreferredSize(mapSize);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);



        LDEVSelectPanel.SelectPanelListener selectListener = new LDEVSelectPanel.SelectPanelListener() {

            @Override
            public void selectionChanged(LDEVSelectPanel.SelectPanelEvent e) {
                putLog(KEY_NAME, "[LDEVMapping] update LDEVMap Selection(LDEVSelectPanel).");

                updateLDEVMapSelection();
            }
        };


        LDEVMapPanel.TileSelectedListener tileSelectedListener = new LDEVMapPanel.TileSelectedListener() {

            @Override
            public void tileSelected(LDEVMapPanel.TileSelectedEvent e) {
                putLog(KEY_NAME, "[LDEVMapping] LDEVTile Selected.");


                int viewLDKCNo = selectionPanel.getLDKCNumber();
                int viewCUNo = selectionPanel.getCUNumber();
                // The tile gives only the LDEV number within a CU; LDKC and CU come from what the
                // selection panel is showing at the moment of the click.
                int targetLDEVNo = e.getLDEVIndex();


                RJiLDEVInfoDetail targetLDEV = new RJiLDEVInfoDetail();
                // The three values are narrowed to short; for example LDKC 0, CU 2 and tile 15
                // give the head LDEV index (0, 2, 15).
                targetLDEV.setLDEVIndex((short) viewLDKCNo,
                        (short) viewCUNo, (short) targetLDEVNo);

                HDEVElement[] targetHDEVs = hdevListDataModel.getSelectedHDEVElements();


                executeLDEVMapping(targetHDEVs, targetLDEV);

            }

        };


        selectionPanel = new LDEVSelectPanel(volumeDirector, targetEmulation, targetSLPR, false);
        // The map starts disabled because no HDEV row is selected until the user picks one.
        selectionPanel.setEnabledLDEVMap(false);
        selectionPanel.addSelectPanelListener(selectListener);
        selectionPanel.addTileSelectedListener(tileSelectedListener);



        AbstractAction applyAction = new AbstractAction(LocalGuidance.BUTTON_OK.getItemID()) {

            @Override
            public void actionPerformed(ActionEvent event) {
                putLog(KEY_NAME, "[LDEVMapping] onClick Apply.");

                onClickApply();
            }
        };

        applyButton = new Button(LocalGuidance.BUTTON_OK.getItemID());
        applyButton.setAction(applyAction);


        AbstractAction cancelAction =  new AbstractAction(LocalGuidance.BUTTON_CANCEL.getItemID()) {

            @Override
            public void actionPerformed(ActionEvent event) {
                putLog(KEY_NAME, "[LDEVMapping] onClick Close.");

                onClickCancel();
            }

        };


        cancelButton = new Button(LocalGuidance.BUTTON_CANCEL.getItemID());
        cancelButton.setAction(cancelAction);
    }


    private void buildPanelLayout() {

        String title = LocalGuidance.TITLE_LDEVMAPPINGMANUAL.getItemID();

        RJcDlgMainTitlePanel mainList = new RJcDlgMainTitlePanel();
        mainList.setMainTitle(title);

        // The HDEV table fills the centre, and the selection panel is pinned to the top of the
        // east side so it keeps its preferred height.
        RJcCushionPanel core = new RJcCushionPanel(hdevList, RJcCushionPanel.TYPE_LARGE);

        JPanel side;
        {
            BorderLayout layout = new BorderLayout(4, 4);

            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);

            panel.add(selectionPanel, BorderLayout.NORTH);

            side = panel;
        }

        JPanel base;
        {
            BorderLayout layout = new BorderLayout(4, 4);

            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);

            panel.add(core, BorderLayout.CENTER);
            panel.add(side, BorderLayout.EAST);

            base = panel;
        }


        JPanel buttonContainer;

        {
            // One row with zero columns makes the grid add a column per button and gives both
            // buttons the same width.
            GridLayout layout = new GridLayout(1, 0, 4, 4);

            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);

            panel.add(applyButton);
            panel.add(cancelButton);

            buttonContainer = panel;

        }


        JPanel buttonPanel;

        {

            BorderLayout layout = new BorderLayout(4, 4);
            Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);

            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);
            panel.setBorder(border);

            panel.add(buttonContainer, BorderLayout.EAST);

            buttonPanel = panel;
        }


        setLayout(new BorderLayout(4, 4));
        add(base, BorderLayout.CENTER);
        add(mainList, BorderLayout.NORTH);
        add(buttonPanel, BorderLayout.SOUTH);

    }


    final void updateHDEVList() throws EXDException {


        // The model is cleared first so that calling this again does not duplicate rows.
        hdevListDataModel.removeAll();

        if (targets == null) {
            return;
        }


        for (int n = 0; n < targets.length; n++) {

            AddVolumeConfigElement target = targets[n];

            ExternalVolumeInfo volumeInfo = target.getVolumeInfo();

            RJiLDEVInfoDetail[] detailList = target.getConfigData().getLdevInfo();

            // A config element with no LDEV info adds no rows; each entry that exists becomes one
            // row paired with its volume's info.
            if (detailList != null) {
                for (int i = 0; i < detailList.length; i++) {
                    RJiLDEVInfoDetail targetDetail = detailList[i];

                    HDEVElement newElementHDEV = new HDEVElement(volumeInfo, targetDetail);

                    hdevListDataModel.addRow(newElementHDEV);

                }

            }


        }


    }


    /**
     * Keeps the map's enabled state and highlighted tiles in step with the HDEV selection; called
     * after table selection changes, selection panel changes and a mapping.
     */
    private void updateLDEVMapSelection() {

        HDEVElement[] hdevs = hdevListDataModel.getSelectedHDEVElements();

        if (hdevs != null) {
            // An empty selection disables the map but still reaches setSelectedIndexes below with
            // an empty array, which clears the highlights.
            boolean mapEnabled = hdevs.length > 0;


            selectionPanel.setEnabledLDEVMap(mapEnabled);

            int viewLDKCNo = selectionPanel.getLDKCNumber();
            int viewCUNo = selectionPanel.getCUNumber();

            RJiCUIndex cuIndex = new RJiCUIndex();
            cuIndex.setCUIndex((short) viewLDKCNo, (short) viewCUNo);


            ArrayList<RJiLDEVInfoDetail> targetList = new ArrayList<RJiLDEVInfoDetail>();

            targetList.ensureCapacity(hdevs.length);

            for (int n = 0; n < hdevs.length; n++) {
                HDEVElement target = hdevs[n];

                // Only HDEVs whose detail lies in the CU currently shown are highlighted; for
                // example with CU (0, 2) shown and two rows selected, one in CU 2 with SLDEV 5 and
                // one in CU 3, the indexes passed on are [5].
                if (target.isSame(cuIndex) == true) {
                    targetList.add(target.getDetailInfo());
                }

            }


            int[] indexList = new int[0];


            if (targetList.isEmpty() == false) {

                indexList = new int[targetList.size()];

                for (int i = 0; i < indexList.length; i++) {
                    RJiLDEVInfoDetail target = targetList.get(i);

                    int index = target.getSLDEV();

                    indexList[i] = index;


                }

            }

            selectionPanel.setSelectedIndexes(indexList);

        }
        else {
            selectionPanel.setEnabledLDEVMap(false);
        }

    }


    /**
     * Assigns LDEV IDs to the given HDEVs beginning at headLDEV, using the interval and SLPR limit
     * chosen in the selection panel; does nothing if either argument is null.
     */
    private void executeLDEVMapping(HDEVElement[] target, RJiLDEVInfoDetail headLDEV) {

        if (target == null || headLDEV == null) {
            return;
        }

        ArrayList<RJiLDEVInfoDetail> targetLDEVList = new ArrayList<RJiLDEVInfoDetail>();
        targetLDEVList.ensureCapacity(target.length);

        for (int n = 0; n < target.length; n++) {
            HDEVElement targetHDEV = target[n];

            targetLDEVList.add(targetHDEV.getDetailInfo());

        }


        RJiLDEVInfoDetail[] detailList = targetLDEVList.toArray(new RJiLDEVInfoDetail[0]);


        int interval = selectionPanel.getMappingInterval();
        boolean slprLimited = selectionPanel.isSLPRLimited();

        LdevManager manager = LdevManager.getInstance();


        // The existing mapping of these LDEVs is removed before setLdevId assigns new IDs.
        manager.removeLdevMap(detailList);

        boolean allocated = manager.setLdevId(detailList, targetEmulation, headLDEV, interval,
                (short) targetSLPR, slprLimited);


        // Rows are refreshed whether or not allocation succeeded, so the table shows whatever IDs
        // the manager actually set.
        for (int n = 0; n < target.length; n++) {

            HDEVElement row = target[n];

            hdevListDataModel.updateRow(row);
        }

        // Highlights are recomputed after the rows change so the map reflects the new identifiers.
        updateLDEVMapSelection();



        // The message is shown last, after the table and map are already refreshed.
        if (!allocated) {
            Message.showOKDialog(this, 610, 59022);
        }

    }


    /**
     * Scans the rows and stops at the first one whose LDEV identifier is null, then throws
     * EXDException(610, 59017); an absent model or an empty table passes.
     */
    private void chekLDEVs() throws EXDException {

        boolean invalid = false;

        if (hdevListDataModel != null) {

            int childCount = hdevListDataModel.getRowCount();


            for (int n = 0; n < childCount; n++) {
                HDEVElement target = (HDEVElement) hdevListDataModel.getElementAt(n);

                if (target != null) {

                    if (target.getLDEVIdentifier() == null) {
                        invalid = true;
                        break;

                    }

                }
            }
        }

        if (invalid) {
            throw new EXDException(610, 59017);
        }

    }


    final void onClickApply() {

        try {

            chekLDEVs();

            // The status is set only after the check passes, so a failed check shows the error and
            // leaves the dialog open with its previous status.
            setDialogStatus(APPLY_STATUS);
            closeContentDialog();
        }
        catch (EXDException e) {
            processEXDException(e);

        }
    }


    final void onClickCancel() {
        // Closes without setting APPLY_STATUS, so the dialog's previous status stands; any IDs
        // already assigned through LdevManager during this session are not undone here.
        closeContentDialog();
    }


}
