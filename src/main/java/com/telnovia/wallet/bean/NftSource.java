package com.telnovia.wallet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of NFTs the NFT page offers (from the backend's nft-query/config), with its categories.
 * The page adds one more source of its own, "other", for NFTs imported by hand.
 */
public class NftSource {
    private String name;
    private List<NftCategory> categories = new ArrayList<>();
    /** Category the user last chose on this source; 0 is "All". */
    private int selectIndex;
    private boolean isOther;

    public static NftSource createOtherBean() {
        NftSource source = new NftSource();
        source.name = "other";
        source.isOther = true;
        return source;
    }

    /** The names of the given sources, in order, as the source picker shows them. */
    public static List<String> toLabelString(List<NftSource> sources) {
        List<String> labels = new ArrayList<>();
        for (NftSource source : sources) {
            labels.add(source.name);
        }
        return labels;
    }

    /** The names of this source's categories, in order. */
    public List<String> toStringList() {
        List<String> names = new ArrayList<>();
        if (categories != null) {
            for (NftCategory category : categories) {
                names.add(category.getName());
            }
        }
        return names;
    }

    public String getName() {
        return name;
    }

    public List<NftCategory> getCategories() {
        return categories;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public boolean isOther() {
        return isOther;
    }
}
