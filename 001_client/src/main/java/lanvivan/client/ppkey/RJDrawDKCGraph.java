package lanvivan.client.ppkey;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws the storage system as a drum, with its equipped capacity (TB) written on it.
 */
public class RJDrawDKCGraph extends JPanel {

	private Color m_TopColor = Color.orange;
	private Color m_SideColor = Color.yellow;
	private String m_strCapa = "";

	public RJDrawDKCGraph() {
		// only the drum is drawn, over what lies beside it
		setOpaque(false);
	}

	public void setColor(Color top, Color side) {
		m_TopColor = top;
		m_SideColor = side;
		repaint();
	}

	/** @param capa the capacity in TB */
	public void setDKCCapa(String capa) {
		m_strCapa = capa;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int x = 20;
		int w = Math.min(getWidth() - 2 * x, 130);
		int h = getHeight() - 40;
		int e = h / 5;
		int y = 20;
		g.setColor(m_SideColor);
		g.fillRect(x, y + e / 2, w, h - e);
		g.fillOval(x, y + h - e, w, e);
		g.setColor(Color.black);
		g.drawArc(x, y + h - e, w, e, 180, 180);
		g.drawLine(x, y + e / 2, x, y + h - e / 2);
		g.drawLine(x + w, y + e / 2, x + w, y + h - e / 2);
		g.setColor(m_TopColor);
		g.fillOval(x, y, w, e);
		g.setColor(Color.black);
		g.drawOval(x, y, w, e);
		String text = m_strCapa + " TB";
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text, x + (w - fm.stringWidth(text)) / 2, y + h / 2 + fm.getAscent() / 2);
	}
}
