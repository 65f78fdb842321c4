package lanvivan.client.status;

import javax.swing.*; import javax.swing.table.*; import javax.swing.tree.*; import java.awt.*; import java.util.*;
public class DataControlFontModel {
}
