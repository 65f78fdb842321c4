package lanvivan.client.hur.dialog.pair;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
 * <p>
 * ESP Header Panel
 * </p>
 *
 */
public class RJHurHeaderPanel extends RJHurBasePanel
  implements RJHurMacro
{

  /**
   * layout
   */
  private GridBagLayout thisLayout = new GridBagLayout();

  /**
   * header component
   */
  private JComponent headerComponent = null;
  /**
   * Kept so that setOpaque(true) can restore the caption that setOpaque(false) clears.
   */
  private String labelText = null;

  /**
   * panel size
   */
  private Dimension thisSize = new Dimension(120, 24);

  /**
   * constant value
   */
  // horizontal gap
  private static final int HGAP = 8;
  // vertical gap
  private static final int VGAP = 4;

  /**
   * resource key
   */
  private String key = null;

  /**
   * Constructor
   */
  public RJHurHeaderPanel()
  {
    // With null the panel gets an empty label that is never added, and it keeps the 120 x 24 size.
    this( null );
  } // Constructor

  /**
   * Constructor
   *
   * @param text header text
   */
  public RJHurHeaderPanel(String text)
  {

    // layout init
    setOpaque( true );
    setLayout(thisLayout);

    // set header
    setHeader( text );

  } // Constructor

  /*************************************************************************
   * public methods                                                        *
   *************************************************************************/

  /**
   * Set header component
   *
   * @param cb check box
   */
  public void setHeader(JCheckBox cb)
  {

    // A check box replaces any earlier label. setOpaque then leaves its text alone because it is
    // not a JLabel.
    if( headerComponent != null ) {

      remove( headerComponent );

    } // if
    headerComponent = cb;

    // get & set text
    String text = guide( cb.getText() );
    cb.setText( text );
    cb.setOpaque(false);

    // layout & size init
    layoutComponent( text );

  } // setHeader

  /**
   * Set header component
   *
   * @param text label text
   */
  public void setHeader(String text)
  {

    // get & set text
    labelText = guide(text);
    // Reuses the existing label so that a second call does not create another. The header must not
    // hold a check box at this point, or the cast fails.
    JLabel label = (JLabel)headerComponent;
    if( label == null ) {

      label = new JLabel();
      headerComponent = label;

    } // if
    label.setText(labelText);
    label.setHorizontalAlignment(JLabel.LEFT);
    label.setHorizontalTextPosition(JLabel.LEFT);

    // layout & size init
    layoutComponent(labelText);

  } // setHeader

  /*************************************************************************
   * private methods                                                       *
   *************************************************************************/

  /**
   * get guide text from resource
   * also set resource key to key member
   *
   * @param src source text
   * @return text in RJHurGuide source
   */
  private String guide(String src)
  {

    String ret = src;
    if( src != null ) {

      // key stays set only when a resource text exists. If the lookup returns the source
      // unchanged, it is not treated as a key and the default colors apply. A null source leaves
      // key as it was.
      key = src;
      ret = RJHurGuide.text(src);
      if( key.equals(ret) ) {

        key = null;

      } // if
    } // if
    return ret;

  } // guide

  /**
   * layout header component
   * set fore ground,background color, font and size to header component.
   *
   * @param text text
   */
  private void layoutComponent(String text)
  {

    // layout & size init
    if( text != null ) {

      Color fg = null;
      Color bg = null;

      // get resource from plug in resource file
      if( key != null ) {

        // Colors come from the key and from the key plus "_BGClr", e.g. "PAIRDT_RCULbl_BGClr".
        // Missing colors fall back to white on ESPBGCLR1.
        fg = RJHurGuide.color(key);
        bg = RJHurGuide.color(key + "_BGClr");

      } // if

      // set default color
      if( fg == null ) {

        fg = Color.white;

      } // if
      if( bg == null ) {

        bg = RJHurMacro.ESPBGCLR1;

      } // if

      headerComponent.setForeground(fg);
      setBackground(bg);

      // set font
      headerComponent.setFont(RJComFont.labelFont);

      // The width is at least 120. E.g. text measuring 150 pixels rounds to 152, and with the gaps
      // the panel becomes 168 wide, always 24 high.
      int width = Math.max(120, stringWidth(headerComponent, text));
      // Adding a component that is already in this panel moves it rather than duplicating it, so
      // repeated setHeader calls keep a single child.
      add(headerComponent, new GridBagConstraints(
        0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, HGAP, 0, HGAP), 0, 0));
      thisSize.width = width + HGAP * 2;

    } // if
    // set size
    setPreferredSize(thisSize);
    setMinimumSize(thisSize);

  } // layoutComponent

  /**
   * calculate string width
   * rounded up to a multiple of 4
   *
   * @param c component
   * @param text text
   * @return width
   */
  private int stringWidth(Component c, String text)
  {

    // (w + 3) / 4 * 4 rounds up, so 101 gives 104 and 100 stays 100.
    return (getFontMetrics(c.getFont()).stringWidth(text) + 3) / 4 * 4;

  } // stringWidth

  /*************************************************************************
   * Override methods                                                      *
   *************************************************************************/

  /**
   * Set object opaque
   *
   * @param b opaque
   */
  public void setOpaque(boolean b)
  {

    super.setOpaque(b);
    // headerComponent is still null when the constructor calls setOpaque, and instanceof is false
    // then.
    if( headerComponent instanceof JLabel ) {

      ((JLabel)headerComponent).setText( b ? labelText : null );

    } // if
  } // setOpaque
} // end of class
