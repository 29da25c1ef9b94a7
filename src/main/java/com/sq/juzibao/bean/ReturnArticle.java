/*
 * Nests two lists: the outer data list holds Data groups, and each group's item list holds Items
 * made of an id and a name. The status value is carried alongside the lists as a plain int.
 */
package com.sq.juzibao.bean;

import java.util.List;

/**
 * 资讯分类
 */
public class ReturnArticle {

    private int status;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private List<Item> item;

        public List<Item> getItem() {
            return item;
        }
    }

    public static class Item {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
