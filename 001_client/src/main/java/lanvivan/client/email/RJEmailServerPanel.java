/*
 * Builds the e-mail server settings panel. It has radio buttons that choose how the server address
 * is entered (host name, IPv4 or IPv6), a card area holding the matching text fields, SMTP
 * authentication on/off radios, and account and password fields. showPanel loads the supplier's
 * RJEmailEnvElement into the widgets and picks the card from the element's server type code: 1 is
 * host, 2 is IPv4 and 3 is IPv6. Each radio action and caret listener fetches the element from the
 * supplier again, writes the edited value into it and stores it back. It then either clears the
 * env apply data or pushes a fresh apply item, depending on the element's isModify. The
 * mailEnvElement field caches the element between calls, so it must hold an element before an
 * address-type radio is clicked; showPanel or any other handler sets it.
 */
package lanvivan.client.email;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;

/**
 * Places everything in a single GridBagLayout cell that holds an RJEmailListPanel with four
 * labelled rows: address, SMTP authentication, account and password.
 */
public class RJEmailServerPanel extends RJcPanel implements RJEmailGuideDef {
    /**
     * Shared source and sink for the element and the apply data. It is null when the panel is
     * built through the no-argument constructor. showPanel and every handler dereference it, so it
     * must be non-null before any of them runs.
     */
    private RJEmailDataSupplier supplier;
    /**
     * Last element fetched from the supplier, null until showPanel or a listener fetches one.
     * Every handler overwrites it. radioServButton_actionPerformed reads its server type before it
     * refetches, so that comparison uses the previously cached copy.
     */
    private RJEmailEnvElement mailEnvElement = null;
    /**
     * Keeps the enable and disable radios mutually exclusive, so selecting one in showPanel
     * deselects the other.
     */
    private ButtonGroup groupSmtp = new ButtonGroup();
    /**
     * Keeps the three address-type radios mutually exclusive.
     */
    private ButtonGroup groupServ = new ButtonGroup();
    private JRadioButton radioSmtpEnable;
    private JRadioButton radioSmtpDisable;
    private JRadioButton radioServIPv4;
    private JRadioButton radioServIPv6;
    private JRadioButton radioServHost;
    /**
     * Layout of servTextPanel. The card names "IPv4", "IPv6" and "Host" must match exactly across
     * createServTextPanel, radioServButton_actionPerformed and showPanel, or show() will not
     * switch to the intended card.
     */
    private CardLayout cardLayout = new CardLayout();

    /**
     * Card container assigned by createServTextPanel; every later cardLayout.show call targets
     * this instance.
     */
    private JPanel servTextPanel;
    /**
     * Four octet fields. They are read in the order A, B, C, D, both when the address is joined
     * and when a stored address is split back into them.
     */
    private RJEmailTextField ipv4ClassA = null;
    private RJEmailTextField ipv4ClassB = null;
    private RJEmailTextField ipv4ClassC = null;
    private RJEmailTextField ipv4ClassD = null;
    /**
     * Eight IPv6 segment fields, read and filled in order one to eight.
     */
    private RJEmailTextField ipv6Seg1 = null;
    private RJEmailTextField ipv6Seg2 = null;
    private RJEmailTextField ipv6Seg3 = null;
    private RJEmailTextField ipv6Seg4 = null;
    private RJEmailTextField ipv6Seg5 = null;
    private RJEmailTextField ipv6Seg6 = null;
    private RJEmailTextField ipv6Seg7 = null;
    private RJEmailTextField ipv6Seg8 = null;
    private RJEmailTextField hostName  = null;
    private JPanel accoTextPanel;
    private RJEmailTextField account = null;
    private JPanel passTextPanel;
    private RJEmailPassField password = null;
    /**
     * Empty label that gets horizontal weight after the SMTP radios. It soaks up the spare width
     * so the two radios stay pressed to the left.
     */
    private JLabel dmyLabel = new JLabel();

    public RJEmailServerPanel() {
        this(null);
    }

    /**
     * Rows are added in the order shown. createServRadioPanel runs first and also builds the card
     * panel and every address field. Each create method assigns its widgets to fields, and the
     * handlers and showPanel use those fields, so all four create calls must stay here. The list
     * panel gets weightx 0.1 in the only cell, so it takes all the extra width.
     */
    public RJEmailServerPanel(RJEmailDataSupplier supplier) {
        super();
        this.supplier = supplier;
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        setOpaque(false);

        RJEmailListPanel listPanel = new RJEmailListPanel();
        listPanel.setMinLabelWidth(140);
        listPanel.addEntry("Email/ServerAddressLbl", createServRadioPanel());
        listPanel.addEntry("Email/ServerSMTPAuthLbl", createSmtpPanel());
        listPanel.addEntry("Email/ServerAccountLbl", createAccoPanel());
        listPanel.addEntry("Email/ServerPasswordLbl", createPassPanel());
        listPanel.completed();
        add(listPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
    }

    private JPanel createAddrPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);

        panel.add(createServRadioPanel(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(createServTextPanel(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    /**
     * Both radios in groupSmtp call the same handler. The handler reads radioSmtpEnable's state
     * rather than the event source, so either click gives the right boolean.
     */
    private JPanel createSmtpPanel() {
        JPanel smptPanel = new JPanel(new GridBagLayout());
        Dimension dimension;

        smptPanel.setOpaque(false);

        radioSmtpEnable = new JRadioButton(RJcGuide.text("Email/RadioEnable"));
        groupSmtp.add(radioSmtpEnable);
        radioSmtpEnable.setOpaque(false);
        radioSmtpEnable.setForeground(RJcGuide.color("Email/RadioEnable"));
        radioSmtpEnable.setFont(RJComFont.labelFont);
        // Keeps the width Swing computes from the label text but fixes the height at 24 pixels,
        // the same as the address text fields, so rows line up.
        dimension = radioSmtpEnable.getPreferredSize();
        radioSmtpEnable.setPreferredSize(new Dimension(dimension.width, 24));
        radioSmtpEnable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioSMTPButton_actionPerformed(e);
            }
        });

        radioSmtpDisable = new JRadioButton(RJcGuide.text("Email/RadioDisable"));
        groupSmtp.add(radioSmtpDisable);
        radioSmtpDisable.setOpaque(false);
        radioSmtpDisable.setForeground(RJcGuide.color("Email/RadioDisable"));
        radioSmtpDisable.setFont(RJComFont.labelFont);
        dimension = radioSmtpDisable.getPreferredSize();
        // Gets the same 24-pixel height rule as the enable radio.
        radioSmtpDisable.setPreferredSize(new Dimension(dimension.width, 24));
        radioSmtpDisable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioSMTPButton_actionPerformed(e);
            }
        });

        smptPanel.add(radioSmtpEnable, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        smptPanel.add(radioSmtpDisable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        smptPanel.add(dmyLabel, new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            ,new Insets(0, 0, 0, 0), 0, 0));

        return smptPanel;
    }
    private JPanel createAccoPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);

        // Starts disabled and read-only. Only showPanel turns editing on, and only when
        // supplier.isModify() is true.
        account = new RJEmailTextField((short) 11, 255);
        account.setEnabled(false);
        account.setEditable(false);

        // A caret listener fires on every caret move, including arrow keys and mouse clicks. The
        // account is therefore written back even when the text has not changed.
        account.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                acco_caretUpdate(e);
            }
        });

        panel.add(account, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }
    private JPanel createPassPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);

        // Same start state as the account field: locked until showPanel enables it in modify mode.
        password = new RJEmailPassField((short) 11, 255);
        password.setEnabled(false);
        password.setEditable(false);
        // Writes the password back on each caret event, in the same way the account listener does.
        password.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                pass_caretUpdate(e);
            }
        });

        panel.add(password, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }
    /**
     * Each radio carries its guide key as its action command. radioServButton_actionPerformed maps
     * those exact strings to type codes, so a key changed here must also change there.
     */
    private JPanel createServRadioPanel() {
        JPanel RadioPanel = new JPanel(new GridBagLayout());

        RadioPanel.setOpaque(false);

        radioServHost = new JRadioButton(RJcGuide.text("Email/RadioSvrHost"));
        groupServ.add(radioServHost);
        radioServHost.setOpaque(false);
        radioServHost.setForeground(RJcGuide.color("Email/RadioSvrHost"));
        radioServHost.setFont(RJComFont.labelFont);
        radioServHost.setActionCommand("Email/RadioSvrHost");
        radioServHost.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioServButton_actionPerformed(e);
            }
        });

        radioServIPv4 = new JRadioButton(RJcGuide.text("Email/RadioSvrIPv4"));
        groupServ.add(radioServIPv4);
        radioServIPv4.setOpaque(false);
        radioServIPv4.setForeground(RJcGuide.color("Email/RadioSvrIPv4"));
        radioServIPv4.setFont(RJComFont.labelFont);
        radioServIPv4.setActionCommand("Email/RadioSvrIPv4");
        radioServIPv4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioServButton_actionPerformed(e);
            }
        });

        radioServIPv6 = new JRadioButton(RJcGuide.text("Email/RadioSvrIPv6"));
        groupServ.add(radioServIPv6);
        radioServIPv6.setOpaque(false);
        radioServIPv6.setForeground(RJcGuide.color("Email/RadioSvrIPv6"));
        radioServIPv6.setFont(RJComFont.labelFont);
        radioServIPv6.setActionCommand("Email/RadioSvrIPv6");
        radioServIPv6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioServButton_actionPerformed(e);
            }
        });

        // On screen the columns run IPv4, IPv6, host, whatever the creation order above. The
        // radios keep their preferred size because their fill is NONE and their weight is 0.
        RadioPanel.add(radioServIPv4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        RadioPanel.add(radioServIPv6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        RadioPanel.add(radioServHost, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));

        // The card area is the only weighted cell in this row, so it takes all the spare width
        // beside the radios.
        RadioPanel.add(createServTextPanel(), new GridBagConstraints(3, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            ,new Insets(0, 0, 0, 0), 0, 0));

        return RadioPanel;
    }

    /**
     * Puts the three field sets into one CardLayout, so only the set for the current address type
     * is visible. IPv4 is shown at first, until showPanel or a radio click picks the card from the
     * type.
     */
    private JPanel createServTextPanel() {
        servTextPanel = new JPanel(cardLayout);
        servTextPanel.setOpaque(false);

        servTextPanel.add(createIPv4Panel(), "IPv4");
        servTextPanel.add(createIPv6Panel(), "IPv6");
        servTextPanel.add(createHostPanel(), "Host");

        cardLayout.show(servTextPanel, "IPv4");
        return servTextPanel;
    }

    /**
     * The four octet fields all route caret events to ipv4_caretUpdate. They sit in columns 0, 2,
     * 4 and 6, with delimiter labels in columns 1, 3 and 5. Each field has weight 0.1 and each
     * label weight 0, so extra width is split evenly among the fields and the labels keep their
     * narrow size.
     */
    private JPanel createIPv4Panel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);
        ipv4ClassA = new RJEmailTextField((short) 2, 3);
        ipv4ClassA.setEnabled(false);
        ipv4ClassA.setEditable(false);
        ipv4ClassA.setPreferredSize(new Dimension(80, 24));
        ipv4ClassA.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv4_caretUpdate(e);
            }
        });

        ipv4ClassB = new RJEmailTextField((short) 2, 3);
        ipv4ClassB.setEnabled(false);
        ipv4ClassB.setEditable(false);
        ipv4ClassB.setPreferredSize(new Dimension(80, 24));
        ipv4ClassB.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv4_caretUpdate(e);
            }
        });

        ipv4ClassC = new RJEmailTextField((short) 2, 3);
        ipv4ClassC.setEnabled(false);
        ipv4ClassC.setEditable(false);
        ipv4ClassC.setPreferredSize(new Dimension(80, 24));
        ipv4ClassC.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv4_caretUpdate(e);
            }
        });

        ipv4ClassD = new RJEmailTextField((short) 2, 3);
        ipv4ClassD.setEnabled(false);
        ipv4ClassD.setEditable(false);
        ipv4ClassD.setPreferredSize(new Dimension(80, 24));
        ipv4ClassD.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv4_caretUpdate(e);
            }
        });

        // These labels show the same guide text that ipv4_caretUpdate inserts between octets, so
        // what is displayed matches the stored form.
        JLabel delimLB1 = new DelimitLabel(this, "Email/ServerIPv4DlmLbl");
        JLabel delimLB2 = new DelimitLabel(this, "Email/ServerIPv4DlmLbl");
        JLabel delimLB3 = new DelimitLabel(this, "Email/ServerIPv4DlmLbl");

        panel.add(ipv4ClassA, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv4ClassB, new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv4ClassC, new GridBagConstraints(4, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB3, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv4ClassD, new GridBagConstraints(6, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    /**
     * Same pattern as the IPv4 row, scaled up: eight segment fields in even columns 0 to 14, seven
     * delimiter labels in the odd columns between them, and every field routed to
     * ipv6_caretUpdate.
     */
    private JPanel createIPv6Panel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);

        ipv6Seg1 = new RJEmailTextField((short) 4, 4);
        ipv6Seg1.setEnabled(false);
        ipv6Seg1.setEditable(false);
        ipv6Seg1.setPreferredSize(new Dimension(40, 24));
        ipv6Seg1.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg2 = new RJEmailTextField((short) 4, 4);
        ipv6Seg2.setEnabled(false);
        ipv6Seg2.setEditable(false);
        ipv6Seg2.setPreferredSize(new Dimension(40, 24));
        ipv6Seg2.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg3 = new RJEmailTextField((short) 4, 4);
        ipv6Seg3.setEnabled(false);
        ipv6Seg3.setEditable(false);
        ipv6Seg3.setPreferredSize(new Dimension(40, 24));
        ipv6Seg3.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg4 = new RJEmailTextField((short) 4, 4);
        ipv6Seg4.setEnabled(false);
        ipv6Seg4.setEditable(false);
        ipv6Seg4.setPreferredSize(new Dimension(40, 24));
        ipv6Seg4.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg5 = new RJEmailTextField((short) 4, 4);
        ipv6Seg5.setEnabled(false);
        ipv6Seg5.setEditable(false);
        ipv6Seg5.setPreferredSize(new Dimension(40, 24));
        ipv6Seg5.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg6 = new RJEmailTextField((short) 4, 4);
        ipv6Seg6.setEnabled(false);
        ipv6Seg6.setEditable(false);
        ipv6Seg6.setPreferredSize(new Dimension(40, 24));
        ipv6Seg6.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg7 = new RJEmailTextField((short) 4, 4);
        ipv6Seg7.setEnabled(false);
        ipv6Seg7.setEditable(false);
        ipv6Seg7.setPreferredSize(new Dimension(40, 24));
        ipv6Seg7.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        ipv6Seg8 = new RJEmailTextField((short) 4, 4);
        ipv6Seg8.setEnabled(false);
        ipv6Seg8.setEditable(false);
        ipv6Seg8.setPreferredSize(new Dimension(40, 24));
        ipv6Seg8.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                ipv6_caretUpdate(e);
            }
        });

        // Uses the IPv6 delimiter key, the same text ipv6_caretUpdate places between segments.
        JLabel delimLB1 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB2 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB3 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB4 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB5 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB6 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");
        JLabel delimLB7 = new DelimitLabel(this, "Email/ServerIPv6DlmLbl");

        panel.add(ipv6Seg1, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg2, new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg3, new GridBagConstraints(4, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB3, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg4, new GridBagConstraints(6, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB4, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg5, new GridBagConstraints(8, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB5, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg6, new GridBagConstraints(10, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB6, new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg7, new GridBagConstraints(12, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(delimLB7, new GridBagConstraints(13, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            ,new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6Seg8, new GridBagConstraints(14, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    /**
     * Single host-name field on the "Host" card, routed to host_caretUpdate and locked until
     * enabled.
     */
    private JPanel createHostPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        panel.setOpaque(false);

        hostName = new RJEmailTextField((short) 11, 63);
        hostName.setEnabled(false);
        hostName.setEditable(false);

        hostName.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                host_caretUpdate(e);
            }
        });

        panel.add(hostName, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH
            ,new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    /**
     * Addr All Clear
     */
    private void fieldClear() {
            // Blanks the address fields of all three kinds, not only those on the visible card.
            // The only caller runs it when the chosen type differs from the cached element's type.
            ipv4ClassA.setText("");
            ipv4ClassB.setText("");
            ipv4ClassC.setText("");
            ipv4ClassD.setText("");

            ipv6Seg1.setText("");
            ipv6Seg2.setText("");
            ipv6Seg3.setText("");
            ipv6Seg4.setText("");
            ipv6Seg5.setText("");
            ipv6Seg6.setText("");
            ipv6Seg7.setText("");
            ipv6Seg8.setText("");

            hostName.setText("");
            return;
    }

    /**
     * Turns the clicked radio's action command into a type code: host gives 1, IPv4 gives 2, IPv6
     * gives 3. A command that matches none leaves the code at 0.
     */
    private void radioServButton_actionPerformed(ActionEvent e) {
        int  type  = 0;
        String data;

        data = e.getActionCommand();
        if (data.equals("Email/RadioSvrHost")) {
            type  = 1;
        } else if (data.equals("Email/RadioSvrIPv4")) {
            type  = 2;
        } else if (data.equals("Email/RadioSvrIPv6")) {
            type  = 3;
        }
        // Compares with the cached element, before it is refreshed further down. Switching from
        // IPv4 (2) to host (1) clears the fields and the stored address, while clicking the type
        // already in force keeps both.
        if (type != mailEnvElement.getServerType()) {
            fieldClear();
        }

        if (type != mailEnvElement.getServerType()) {
            // Runs under the same condition as the clear above, so the visible text and the cached
            // address are blanked together.
            mailEnvElement.setServerAddr("");
        }

        // Shows the matching card, selects its radio and enables the chosen set of fields. Fields
        // of the other types are not touched here; they sit on hidden cards.
        switch (type) {

        case 1:
            cardLayout.show(servTextPanel, "Host");
            radioServHost.setSelected(true);
            hostName.setEnabled(true);
            hostName.setEditable(true);
            break;
        case 3:
            cardLayout.show(servTextPanel, "IPv6");
            radioServIPv6.setSelected(true);
            ipv6Seg1.setEnabled(true);
            ipv6Seg1.setEditable(true);
            ipv6Seg2.setEnabled(true);
            ipv6Seg2.setEditable(true);
            ipv6Seg3.setEnabled(true);
            ipv6Seg3.setEditable(true);
            ipv6Seg4.setEnabled(true);
            ipv6Seg4.setEditable(true);
            ipv6Seg5.setEnabled(true);
            ipv6Seg5.setEditable(true);
            ipv6Seg6.setEnabled(true);
            ipv6Seg6.setEditable(true);
            ipv6Seg7.setEnabled(true);
            ipv6Seg7.setEditable(true);
            ipv6Seg8.setEnabled(true);
            ipv6Seg8.setEditable(true);
            break;
        case 2:
            cardLayout.show(servTextPanel, "IPv4");
            radioServIPv4.setSelected(true);
            ipv4ClassA.setEnabled(true);
            ipv4ClassA.setEditable(true);
            ipv4ClassB.setEnabled(true);
            ipv4ClassB.setEditable(true);
            ipv4ClassC.setEnabled(true);
            ipv4ClassC.setEditable(true);
            ipv4ClassD.setEnabled(true);
            ipv4ClassD.setEditable(true);
            break;
        }
        // Refetches the element, so the new type code is written into the supplier's current copy
        // and then handed back through setMailEnvElement.
        mailEnvElement = supplier.getMailEnvElement();
        RJEmailApplyData applyData = supplier.getApplyData();
        mailEnvElement.setServerType(type);
        supplier.setMailEnvElement(mailEnvElement);
        // When isModify reports false, the env apply data is cleared. Otherwise a new apply item
        // wrapping the element goes to updEmailInfo. Every handler in this class ends with this
        // same step.
        if (mailEnvElement.isModify() == false) {
            applyData.clearEnvApplyData();
        } else {
            RJEmailApplyItem applyItem = new RJEmailApplyItem();
            applyItem.setEnvElement(mailEnvElement);
            applyData.updEmailInfo(applyItem);
        }
        return;
    }

    /**
     * Acts only when all four octet fields pass isValidText; one invalid field makes the call do
     * nothing. The address is built as A, delimiter, B, delimiter, C, delimiter, D, using the same
     * guide text the delimiter labels show.
     */
    private void ipv4_caretUpdate(CaretEvent e) {
        if (ipv4ClassA.isValidText()
            && ipv4ClassB.isValidText()
            && ipv4ClassC.isValidText()
            && ipv4ClassD.isValidText()) {
            mailEnvElement = supplier.getMailEnvElement();
            // Writes the address only while the stored type is IPv4. The element is still stored
            // back and the apply data updated whatever the type.
            if (mailEnvElement.getServerType() == 2) {
                   String ipv4 = ipv4ClassA.getText();
                   ipv4 += RJcGuide.text("Email/ServerIPv4DlmLbl")
                           + ipv4ClassB.getText();
                   ipv4 += RJcGuide.text("Email/ServerIPv4DlmLbl")
                           + ipv4ClassC.getText();
                   ipv4 += RJcGuide.text("Email/ServerIPv4DlmLbl")
                           + ipv4ClassD.getText();
                   mailEnvElement.setServerAddr(ipv4);
            }
            RJEmailApplyData applyData = supplier.getApplyData();
            supplier.setMailEnvElement(mailEnvElement);
            if (mailEnvElement.isModify() == false) {
                applyData.clearEnvApplyData();
            } else {
                RJEmailApplyItem applyItem = new RJEmailApplyItem();
                applyItem.setEnvElement(mailEnvElement);
                applyData.updEmailInfo(applyItem);
            }
        }
    }

    /**
     * Same flow as ipv4_caretUpdate over eight segments. The joined text is upper-cased before it
     * is stored, so segments typed as fe80 end up as FE80.
     */
    private void ipv6_caretUpdate(CaretEvent e) {
        if (ipv6Seg1.isValidText() && ipv6Seg2.isValidText()
            && ipv6Seg3.isValidText() && ipv6Seg4.isValidText()
            && ipv6Seg5.isValidText() && ipv6Seg6.isValidText()
            && ipv6Seg7.isValidText() && ipv6Seg8.isValidText()) {
            mailEnvElement = supplier.getMailEnvElement();
            if (mailEnvElement.getServerType() == 3) {
                   String ipv6 = ipv6Seg1.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg2.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg3.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg4.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg5.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg6.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg7.getText();
                   ipv6 += RJcGuide.text("Email/ServerIPv6DlmLbl") + ipv6Seg8.getText();
                   mailEnvElement.setServerAddr(ipv6.toUpperCase());
            }
            RJEmailApplyData applyData = supplier.getApplyData();
            supplier.setMailEnvElement(mailEnvElement);
            if (mailEnvElement.isModify() == false) {
                applyData.clearEnvApplyData();
            } else {
                RJEmailApplyItem applyItem = new RJEmailApplyItem();
                applyItem.setEnvElement(mailEnvElement);
                applyData.updEmailInfo(applyItem);
            }
        }
    }

    /**
     * Stores the host text as typed, with no change of case, once isValidText passes and only
     * while the stored type is 1. The store and apply steps run whenever the text is valid.
     */
    private void host_caretUpdate(CaretEvent e) {
        if (hostName.isValidText()) {
            mailEnvElement = supplier.getMailEnvElement();
            if (mailEnvElement.getServerType() == 1) {
                   String host = hostName.getText();
                   mailEnvElement.setServerAddr(host);
            }
            RJEmailApplyData applyData = supplier.getApplyData();
            supplier.setMailEnvElement(mailEnvElement);
            if (mailEnvElement.isModify() == false) {
                applyData.clearEnvApplyData();
            } else {
                RJEmailApplyItem applyItem = new RJEmailApplyItem();
                applyItem.setEnvElement(mailEnvElement);
                applyData.updEmailInfo(applyItem);
            }
        }
    }
    /**
     * Takes the enable radio's selection as the new SMTP flag. Because both radios are in one
     * group, this reads true after the enable click and false after the disable click.
     */
    private void radioSMTPButton_actionPerformed(ActionEvent e) {
        boolean selected = radioSmtpEnable.isSelected();
        mailEnvElement = supplier.getMailEnvElement();
        RJEmailApplyData applyData = supplier.getApplyData();
        mailEnvElement.setSmtpEnable(selected);
        supplier.setMailEnvElement(mailEnvElement);
        if (mailEnvElement.isModify() == false) {
            applyData.clearEnvApplyData();
        } else {
            RJEmailApplyItem applyItem = new RJEmailApplyItem();
            applyItem.setEnvElement(mailEnvElement);
            applyData.updEmailInfo(applyItem);
        }
    }
    /**
     * Unlike the address handlers, this has no validity check. Every caret event writes the
     * current text, including an empty one.
     */
    private void acco_caretUpdate(CaretEvent e) {
            mailEnvElement = supplier.getMailEnvElement();
            String smtpAcco = account.getText();
            mailEnvElement.setAccount(smtpAcco);
            RJEmailApplyData applyData = supplier.getApplyData();
            supplier.setMailEnvElement(mailEnvElement);
            if (mailEnvElement.isModify() == false) {
                applyData.clearEnvApplyData();
            } else {
                RJEmailApplyItem applyItem = new RJEmailApplyItem();
                applyItem.setEnvElement(mailEnvElement);
                applyData.updEmailInfo(applyItem);
            }
    }
    /**
     * Copies the character array from getPassword into a new String on each caret event and stores
     * it as the element's password.
     */
    private void pass_caretUpdate(CaretEvent e) {
            mailEnvElement = supplier.getMailEnvElement();
            String smtpPass = new String(password.getPassword());
            mailEnvElement.setPassword(smtpPass);
            RJEmailApplyData applyData = supplier.getApplyData();
            supplier.setMailEnvElement(mailEnvElement);
            if (mailEnvElement.isModify() == false) {
                applyData.clearEnvApplyData();
            } else {
                RJEmailApplyItem applyItem = new RJEmailApplyItem();
                applyItem.setEnvElement(mailEnvElement);
                applyData.updEmailInfo(applyItem);
            }
    }

    /**
     * Loads the supplier's element into the widgets. For the stored type it shows the card,
     * selects the radio and fills that type's fields, and blanks the fields of the other two
     * types. Every input and radio then gets enabled and editable from supplier.isModify(), so a
     * non-modify supplier shows the values but blocks edits.
     */
    public void showPanel() {
        String[] splitted;
        RJEmailTextField[] ipv4Fields = new RJEmailTextField[4];
        RJEmailTextField[] ipv6Fields = new RJEmailTextField[8];

        mailEnvElement = supplier.getMailEnvElement();
        switch (mailEnvElement.getServerType()) {
        case 2:
            ipv4Fields[0] = ipv4ClassA;
            ipv4Fields[1] = ipv4ClassB;
            ipv4Fields[2] = ipv4ClassC;
            ipv4Fields[3] = ipv4ClassD;
            cardLayout.show(servTextPanel, "IPv4");
            radioServIPv4.setSelected(true);
            String ipv4 = mailEnvElement.getServerAddr();
            if (ipv4 != null) {
                splitted = (ipv4 + ".").split("[.]");
                for (int idx = 0; idx < 4; idx++) {
                    // Needed because splitted holds fewer than four entries for short addresses.
                    // Pieces beyond the fourth are ignored by the loop bound.
                    if (idx >= splitted.length) {
                        ipv4Fields[idx].setText("", true);
                    } else {
                        ipv4Fields[idx].setText(splitted[idx], true);
                    }
                }
            }
            // Runs even when the stored address is null, in which case the octet fields keep their
            // previous text.
            for (int idx = 0; idx < 4; idx++) {
                ipv4Fields[idx].setEnabled(supplier.isModify());
                ipv4Fields[idx].setEditable(supplier.isModify());
            }
            hostName.setText("", true);
            ipv6Seg1.setText("", true);
            ipv6Seg2.setText("", true);
            ipv6Seg3.setText("", true);
            ipv6Seg4.setText("", true);
            ipv6Seg5.setText("", true);
            ipv6Seg6.setText("", true);
            ipv6Seg7.setText("", true);
            ipv6Seg8.setText("", true);
            break;
        case 3:
            ipv6Fields[0] = ipv6Seg1;
            ipv6Fields[1] = ipv6Seg2;
            ipv6Fields[2] = ipv6Seg3;
            ipv6Fields[3] = ipv6Seg4;
            ipv6Fields[4] = ipv6Seg5;
            ipv6Fields[5] = ipv6Seg6;
            ipv6Fields[6] = ipv6Seg7;
            ipv6Fields[7] = ipv6Seg8;
            cardLayout.show(servTextPanel, "IPv6");
            radioServIPv6.setSelected(true);
            String ipv6 = mailEnvElement.getServerAddr();
            if (ipv6 != null) {
                // Splits on a literal colon and does not expand compressed forms. "FE80::1" puts
                // FE80 in segment one, an empty string in segment two and 1 in segment three, and
                // leaves segments four to eight blank.
                splitted = (ipv6 + ":").split(":");
                for (int idx = 0; idx < 8; idx++) {
                    if (idx >= splitted.length) {
                        ipv6Fields[idx].setText("", true);
                    } else {
                        ipv6Fields[idx].setText(splitted[idx], true);
                    }
                }
            }
            // Like the IPv4 case, the lock state is applied even when the stored address is null.
            for (int idx = 0; idx < 8; idx++) {
                ipv6Fields[idx].setEnabled(supplier.isModify());
                ipv6Fields[idx].setEditable(supplier.isModify());
            }
            hostName.setText("", true);
            ipv4ClassA.setText("", true);
            ipv4ClassB.setText("", true);
            ipv4ClassC.setText("", true);
            ipv4ClassD.setText("", true);
            break;
        case 1:
            cardLayout.show(servTextPanel, "Host");
            radioServHost.setSelected(true);
            // The stored host address goes into the field unchanged.
            hostName.setText(mailEnvElement.getServerAddr(), true);
            hostName.setEnabled(supplier.isModify());
            hostName.setEditable(supplier.isModify());
            ipv4ClassA.setText("", true);
            ipv4ClassB.setText("", true);
            ipv4ClassC.setText("", true);
            ipv4ClassD.setText("", true);
            ipv6Seg1.setText("", true);
            ipv6Seg2.setText("", true);
            ipv6Seg3.setText("", true);
            ipv6Seg4.setText("", true);
            ipv6Seg5.setText("", true);
            ipv6Seg6.setText("", true);
            ipv6Seg7.setText("", true);
            ipv6Seg8.setText("", true);
            break;
        // Any type other than 1, 2 or 3, such as 0, falls back to host entry. The host card and
        // radio are selected and the cached element's type is set to 1.
        default:
            cardLayout.show(servTextPanel, "Host");
            radioServHost.setSelected(true);
            hostName.setEnabled(supplier.isModify());
            hostName.setEditable(supplier.isModify());
            // The host field is blanked, because this branch has no stored host name to show.
            hostName.setText("", true);
            mailEnvElement.setServerType(1);
            ipv4ClassA.setText("", true);
            ipv4ClassB.setText("", true);
            ipv4ClassC.setText("", true);
            ipv4ClassD.setText("", true);
            ipv6Seg1.setText("", true);
            ipv6Seg2.setText("", true);
            ipv6Seg3.setText("", true);
            ipv6Seg4.setText("", true);
            ipv6Seg5.setText("", true);
            ipv6Seg6.setText("", true);
            ipv6Seg7.setText("", true);
            ipv6Seg8.setText("", true);
            break;
        }

        // The address-type radios can only be clicked in modify mode, which keeps
        // radioServButton_actionPerformed from firing on a read-only view.
        radioServHost.setEnabled(supplier.isModify());
        radioServIPv4.setEnabled(supplier.isModify());
        radioServIPv6.setEnabled(supplier.isModify());

        // Enable is the default choice, replaced by disable when isSmtpEnable is false. Selecting
        // through the group deselects the other radio.
        JRadioButton radio = radioSmtpEnable;
        if (mailEnvElement.isSmtpEnable() == false) {
            radio = radioSmtpDisable;
        }
        radio.setSelected(true);
        radioSmtpEnable.setEnabled(supplier.isModify());
        radioSmtpDisable.setEnabled(supplier.isModify());
        // Account and password are loaded straight from the element and locked or unlocked like
        // every other input.
        account.setText(mailEnvElement.getAccount(), true);
        account.setEnabled(supplier.isModify());
        account.setEditable(supplier.isModify());
        password.setText(mailEnvElement.getPassword(), true);
        password.setEnabled(supplier.isModify());
        password.setEditable(supplier.isModify());
    }

    /**
     * Non-opaque label that shows the guide text and colour for a key, centred in a fixed
     * preferred box 5 pixels wide and 24 high. Each separator therefore takes a narrow, row-high
     * cell between address fields and does not grow, because its grid weight is 0.
     */
    static class DelimitLabel extends JLabel {
        private final RJEmailServerPanel serverPanel;

        DelimitLabel(RJEmailServerPanel panel) {
            this(panel, "");
        }

        /**
         * Takes both the text and the foreground colour from the same guide key, so IPv4 and IPv6
         * separators can differ in both.
         */
        DelimitLabel(RJEmailServerPanel panel, String key) {
            super();
            serverPanel = panel;

            setOpaque(false);
            setText(RJcGuide.text(key));
            setForeground(RJcGuide.color(key));
            setPreferredSize(new Dimension(5, 24));
            setHorizontalAlignment(SwingConstants.CENTER);
        }
    }
}
