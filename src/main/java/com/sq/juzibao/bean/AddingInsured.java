/*
 * Wraps a list of picker options: each Data has an id and a name, and the picker shows the name
 * through getPickerViewText.
 */
package com.sq.juzibao.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 民族、工作类型、学历选项
 */
public class AddingInsured {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements IPickerViewData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
