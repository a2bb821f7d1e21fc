/*
 * Checks two things on springv: that each drawing panel's right-click menu lists the description
 * pages and opens one in its own window, and that switching locale relabels the control buttons.
 * JUnit builds a new instance for each test method, so the fields give every test a fresh model
 * and view, which start with the default labels and t at 0.
 */
package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class PagesAndLocaleTest {
  final springv model = new springv(new String[0]);
  final springvView view = model._view;

  @Test
  void panelMenusShowTheDescriptionPages() throws Exception {
    // opened gives the frames created by main in creation order. Index 0 is the hidden 100 by 100
    // frame and index 1 is the visible main window.
    Frame frame = SpringvWindowTest.opened(() -> springv.main(new String[0])).get(1);
    List<JMenuItem> items = null;
    for (JComponent panel : SpringvWindowTest.all(frame, DrawingPanel2D.class)) {
      JPopupMenu menu = panel.getComponentPopupMenu();
      // The popup rebuilds its items from the description pages each time it is shown. The menu
      // must therefore be shown before it has any items to read.
      SpringvRunTest.edt(() -> menu.show(panel, 10, 10));
      items = SpringvWindowTest.all(menu, JMenuItem.class);
      // Every panel must offer the same two pages, in this order.
      assertEquals(List.of("Intro Page", "description"), items.stream().map(JMenuItem::getText).collect(Collectors.toList()));
      SpringvRunTest.edt(() -> menu.setVisible(false));
    }
    // items keeps the last panel's menu. The loop above proved every panel's menu equal, so any
    // panel's menu would serve.
    for (JMenuItem item : items) {
      List<Frame> opened = SpringvWindowTest.opened(() -> item.doClick());
      assertEquals(item.getText(), opened.get(0).getTitle());
      // Each page window takes the width and height registered with its description page, which is
      // 563 by 381 here for both.
      assertEquals(new Dimension(563, 381), opened.get(0).getSize());
      JEditorPane page = SpringvWindowTest.all(opened.get(0), JEditorPane.class).get(0);
      // JEditorPane may load a page asynchronously, so the test polls until the loaded document's
      // title matches the menu text.
      SpringvRunTest.waitFor(() -> item.getText().equals(page.getDocument().getProperty(Document.TitleProperty)));
    }
  }

  List<String> labels() {
    return List.of(view.reset, view.initialize, view.playpause).stream().map(JButton::getText).collect(Collectors.toList());
  }

  @Test
  void localeZhTw() throws Exception {
    SpringvRunTest.edt(() -> model.locale("zh_tw"));
    assertEquals(List.of("重設", "初始化", "播放"), labels());
    SpringvRunTest.edt(view.playpause::doClick);
    assertEquals("暫停", view.playpause.getText());
    SpringvRunTest.waitFor(() -> model.t > 0);
    SpringvRunTest.edt(view.playpause::doClick);
    assertEquals("播放", view.playpause.getText());
    // Switching to "fr" must leave the Chinese labels and t at 0. Only the reset button below
    // brings back the English labels.
    SpringvRunTest.edt(() -> model.locale("fr"));
    assertEquals(List.of("重設", "初始化", "播放"), labels());
    assertEquals(0, model.t);
    SpringvRunTest.edt(view.reset::doClick);
    assertEquals(List.of("reset", "initialize", "play"), labels());
  }
}
