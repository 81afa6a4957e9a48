package models;

/**
 * One ad of the ads server's feed: the app's name, its icon's address and the link it opens.
 */
public class AdItem {
    private final String name;
    private final String iconUrl;
    private final String link;

    public AdItem(String name, String iconUrl, String link) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
