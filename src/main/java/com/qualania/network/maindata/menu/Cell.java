/*
 * Maps one XML cell element onto an object through Simple XML. Scalar values come from attributes,
 * and nested cell children go into a list of the same type, so a parsed menu forms a tree of
 * cells. Because the root is non-strict, unknown attributes and children are skipped instead of
 * failing the parse. The secondMenu reference has no annotation, so parsing never fills it; only
 * its setter does.
 */
package com.qualania.network.maindata.menu;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "cell", strict = false)
public class Cell {

    /**
     * Every attribute field starts as an empty string, so a cell lacking that attribute returns ""
     * from its getter, not null.
     */
    @Attribute(name = "index", required = false)
    private String index = "";

    @Attribute(name = "term_id", required = false)
    private String termId = "";

    public Menu getSecondMenu() {
        return secondMenu;
    }

    public void setSecondMenu(Menu secondMenu) {
        this.secondMenu = secondMenu;
    }

    public ArrayList<Cell> getSubMenuCellsArray() {
        return subMenuCellsArray;
    }

    public void setSubMenuCellsArray(ArrayList<Cell> subMenuCellsArray) {
        this.subMenuCellsArray = subMenuCellsArray;
    }

    private Menu secondMenu;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconTs() {
        return iconTs;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconTs(String iconTs) {
        this.iconTs = iconTs;
    }

    /**
     * Inline with entry name cell, so nested cells sit directly inside this element without a
     * wrapper; with none present the list keeps its initial null.
     */
    @ElementList(inline = true, name = "cell", required = false)
    private ArrayList<Cell> subMenuCellsArray;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @Attribute(name = "term", required = false)
    private String term = "";

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Attribute(name = "web_url", required = false)
    private String webUrl = "";

    /**
     * The field name and the XML attribute name differ, so only the annotation decides what is
     * read.
     */
    @Attribute(name = "open_in_safari", required = false)
    private String openInWeb = "";

    public String getOpenInWeb() {
        return openInWeb;
    }

    public void setOpenInWeb(String openInWeb) {
        this.openInWeb = openInWeb;
    }

    @Attribute(name = "ico_url", required = false)
    private String iconUrl = "";

    @Attribute(name = "ico_ts", required = false)
    private String iconTs = "";
}
