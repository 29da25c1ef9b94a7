/*
 * Two-level picker data: each Data is a top-level entry whose area_name is the picker text and
 * whose Item list holds the entries below it. Items are not picker entries themselves; they carry
 * an id, an area name, an end time and a payment type, read through plain getters.
 */
package com.sq.juzibao.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 参保城市：省份及其下的城市
 */
public class City {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements IPickerViewData {
        private String area_name;
        private List<Item> item;

        public List<Item> getItem() {
            return item;
        }

        @Override
        public String getPickerViewText() {
            return area_name;
        }
    }

    public static class Item {
        private String id;
        private String area_name;
        private String end_time;
        private String payment_type;

        public String getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPayment_type() {
            return payment_type;
        }
    }
}
