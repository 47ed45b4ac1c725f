// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.pojo;

/** One entry of a dropdown list: text is what the list and its button show. */
public class DropdownItemObject {
    public int id;
    public String text;
    public String value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
