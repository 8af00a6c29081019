/*
 * Copies values from one list of MustAttributeBean onto the matching entries of a second list and
 * prints both lists with ObjectFormatter, then scales and rounds a fixed long with BigDecimal and
 * DecimalFormat. Nothing is read from args; all inputs are built in place.
 */
package com.syrelia.zjsmerchant.activity;

import com.syrelia.zjsmerchant.model.PublishProductBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectFormatter;

public class AttributeMergeDemo {

    public static void runMergeDemo(String[] args) {
        // Source of values: four beans built with the two-argument constructor.
        List<PublishProductBean.MustAttributeBean> list = new ArrayList<>();
        list.add(new PublishProductBean.MustAttributeBean("1", "20"));
        list.add(new PublishProductBean.MustAttributeBean("2", "20"));
        list.add(new PublishProductBean.MustAttributeBean("3", "20"));
        list.add(new PublishProductBean.MustAttributeBean("4", "20"));

        List<PublishProductBean.MustAttributeBean> listSrc = new ArrayList<>();
        // Targets, built with the three-argument constructor; whether an element of list matches
        // one of these is decided by MustAttributeBean.equals, which indexOf calls.
        listSrc.add(new PublishProductBean.MustAttributeBean("", "", "1"));
        listSrc.add(new PublishProductBean.MustAttributeBean("", "", "6"));
        listSrc.add(new PublishProductBean.MustAttributeBean("", "", "5"));
        listSrc.add(new PublishProductBean.MustAttributeBean("", "", "2"));


        System.out.println(listSrc.indexOf(list.get(1)));

        System.out.println(ObjectFormatter.format(list));

        // copy each value onto the matching attribute in listSrc
        for (int i = 0; i < list.size(); i++) {
            // indexOf is a linear scan run twice per matched element; -1 means no match, so that
            // source value is dropped and unmatched targets keep what they had.
            if (listSrc.indexOf(list.get(i)) != -1) {
                listSrc.get(listSrc.indexOf(list.get(i))).setValue(list.get(i).getValue());
            }
        }
        System.out.println(ObjectFormatter.format(listSrc));

        Long value = 88000067898000l;
        // Dividing by 10000 always gives a terminating decimal, so divide without a scale cannot
        // throw here: 88000067898000 / 10000 = 8800006789.8.
        BigDecimal bigDecimal = (new BigDecimal(value)).divide(new BigDecimal("10000"));
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // With pattern "0" and HALF_UP, 8800006789.8 formats as 8800006790, and an exact .5 rounds
        // away from zero.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.format(bigDecimal);


    }

}
