package com.jaldavex.dpawn.data.bean;

/**
 * A goods category as goods/goodsCateGory and goods/goodsCateGoryTwo send it. Its fields (id,
 * parentId, name, detail, display, image) are those of GoodsCateGory, so it takes them from there.
 */
public class CateGory extends GoodsCateGory {
}
