/*
 * Carries one product through an Android Parcel: its category ids and names, group, location,
 * audit and status strings, price range, stock and description, plus lists of specs, tiered
 * prices, required attributes and ids to delete. The protected Parcel constructor and
 * writeToParcel mirror each other field by field. SpecsBean, IntervalPriceBean and
 * MustAttributeBean follow the same pattern, and the parent writes the first two and the required
 * attributes with writeTypedList and reads them back through each CREATOR. Several setters take
 * Object and store String.valueOf of it, so numbers passed in are kept as text.
 * MustAttributeBean.ListBean returns its detailName as picker text.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.PickerViewItem;

/**
 * 发布商品
 **/
public class PublishProductBean implements Parcelable {

    private String optionalAttribute;
    private String city;
    private Integer groupId;
    private String description;
    private String auditing;
    private Integer del;
    private Long modifyTime;
    private String province;
    /**
     * The category levels are typed unevenly: oneId and twoId are Strings while threeId is an
     * Integer. The parcel code matches this with writeString for the first two and writeValue for
     * the third, so changing a type means changing both the read and the write.
     */
    private Integer threeId;
    private Integer id;
    private Integer shopId;
    /**
     * This is a single Integer total, while each SpecsBean keeps its own stock as text.
     */
    private Integer stock;
    /**
     * Held as text, and setStartSale accepts any Object and converts it, so setStartSale(10)
     * stores "10".
     */
    private String startSale;
    private String twoId;
    private String image;
    private String fallReason;
    private String auditFail;
    private String oneId;
    private String deductionWay;
    private Long createTime;
    private String name;
    private String groupName;
    private String isSend;
    private Double maxPrice;
    private Double minPrice;
    private String twoName;
    private String threeName;
    private String oneName;
    private Integer browseNum;
    private String status;
    private List<SpecsBean> specs;
    private List<IntervalPriceBean> intervalPrice;
    private List<MustAttributeBean> mustAttribute;
    /**
     * Parcelled with writeList and readList rather than the typed-list pair, because it holds
     * Integers and not a Parcelable type.
     */
    private List<Integer> deleteIds;

    /**
     * Leaves every field null, including all four lists, so callers must set the lists or
     * null-check them before iterating.
     */
    public PublishProductBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * browseNum and status, for example, come before maxPrice and minPrice. Adding or moving one
     * read without the matching write shifts every later field. Boxed numbers go through
     * readValue, so a null written by writeValue comes back as null.
     */
    protected PublishProductBean(Parcel in) {
        optionalAttribute = in.readString();
        city = in.readString();
        groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        auditing = in.readString();
        del = (Integer) in.readValue(Integer.class.getClassLoader());
        modifyTime = (Long) in.readValue(Long.class.getClassLoader());
        province = in.readString();
        threeId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        stock = (Integer) in.readValue(Integer.class.getClassLoader());
        startSale = in.readString();
        twoId = in.readString();
        image = in.readString();
        fallReason = in.readString();
        auditFail = in.readString();
        oneId = in.readString();
        deductionWay = in.readString();
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        groupName = in.readString();
        isSend = in.readString();
        browseNum = (Integer) in.readValue(Integer.class.getClassLoader());
        status = in.readString();
        maxPrice = (Double) in.readValue(Double.class.getClassLoader());
        minPrice = (Double) in.readValue(Double.class.getClassLoader());
        twoName = in.readString();
        threeName = in.readString();
        oneName = in.readString();
        // Each element is rebuilt by SpecsBean.CREATOR, which calls SpecsBean's own Parcel
        // constructor.
        specs = in.createTypedArrayList(SpecsBean.CREATOR);
        // A fresh ArrayList is made before readList fills it, so after unparcelling deleteIds is
        // never null, even though a bean built with the no-arg constructor holds null here.
        deleteIds = new ArrayList<>();
        in.readList(deleteIds, Integer.class.getClassLoader());
        intervalPrice = in.createTypedArrayList(IntervalPriceBean.CREATOR);
        mustAttribute = in.createTypedArrayList(MustAttributeBean.CREATOR);
    }

    /**
     * Android rebuilds the bean through this static field, found by the name CREATOR, so it must
     * keep that name and stay public static final.
     */
    public static final Creator<PublishProductBean> CREATOR = new Creator<PublishProductBean>() {
        @Override
        public PublishProductBean createFromParcel(Parcel in) {
            return new PublishProductBean(in);
        }

        @Override
        public PublishProductBean[] newArray(int size) {
            return new PublishProductBean[size];
        }
    };

    public String getAuditFail() {
        return auditFail;
    }

    public String getAuditing() {
        return auditing;
    }

    public Integer getBrowseNum() {
        return browseNum;
    }

    public String getCity() {
        return city;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeductionWay() {
        return deductionWay;
    }

    public Integer getDel() {
        return del;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes ids changes what is later
     * parcelled.
     */
    public List<Integer> getDeleteIds() {
        return deleteIds;
    }

    public String getDescription() {
        return description;
    }

    public String getFallReason() {
        return fallReason;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<IntervalPriceBean> getIntervalPrice() {
        return intervalPrice;
    }

    public String getIsSend() {
        return isSend;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public List<MustAttributeBean> getMustAttribute() {
        return mustAttribute;
    }

    public String getName() {
        return name;
    }

    public String getOneId() {
        return oneId;
    }

    public String getOneName() {
        return oneName;
    }

    public String getOptionalAttribute() {
        return optionalAttribute;
    }

    public String getProvince() {
        return province;
    }

    public Integer getShopId() {
        return shopId;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public String getStartSale() {
        return startSale;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStock() {
        return stock;
    }

    public Integer getThreeId() {
        return threeId;
    }

    public String getThreeName() {
        return threeName;
    }

    public String getTwoId() {
        return twoId;
    }

    public String getTwoName() {
        return twoName;
    }

    public void setAuditFail(String auditFail) {
        this.auditFail = auditFail;
    }

    public void setAuditing(String auditing) {
        this.auditing = auditing;
    }

    public void setBrowseNum(Integer browseNum) {
        this.browseNum = browseNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeductionWay(String deductionWay) {
        this.deductionWay = deductionWay;
    }

    public void setDel(Integer del) {
        this.del = del;
    }

    public void setDeleteIds(List<Integer> deleteIds) {
        this.deleteIds = deleteIds;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFallReason(String fallReason) {
        this.fallReason = fallReason;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntervalPrice(List<IntervalPriceBean> intervalPrice) {
        this.intervalPrice = intervalPrice;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMustAttribute(List<MustAttributeBean> mustAttribute) {
        this.mustAttribute = mustAttribute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public void setOptionalAttribute(String optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    /**
     * Any Object is turned into text with String.valueOf: 3 stores "3", 2.5 stores "2.5", and null
     * stores the text "null" rather than a null reference.
     */
    public void setStartSale(Object startSale) {
        this.startSale = String.valueOf(startSale);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setThreeId(Integer threeId) {
        this.threeId = threeId;
    }

    public void setThreeName(String threeName) {
        this.threeName = threeName;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
    }

    @Override
    public int describeContents() {
        // Zero declares that writeToParcel writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionalAttribute);
        dest.writeString(city);
        dest.writeValue(groupId);
        dest.writeString(description);
        dest.writeString(auditing);
        dest.writeValue(del);
        dest.writeValue(modifyTime);
        dest.writeString(province);
        dest.writeValue(threeId);
        dest.writeValue(id);
        dest.writeValue(shopId);
        dest.writeValue(stock);
        dest.writeString(startSale);
        dest.writeString(twoId);
        dest.writeString(image);
        dest.writeString(fallReason);
        dest.writeString(auditFail);
        dest.writeString(oneId);
        dest.writeString(deductionWay);
        dest.writeValue(createTime);
        dest.writeString(name);
        dest.writeString(groupName);
        dest.writeString(isSend);
        dest.writeValue(browseNum);
        dest.writeString(status);
        dest.writeValue(maxPrice);
        dest.writeValue(minPrice);
        dest.writeString(twoName);
        dest.writeString(threeName);
        dest.writeString(oneName);
        // Each typed list writes its elements through their own writeToParcel, so the reader must
        // use the matching CREATOR at the same position.
        dest.writeTypedList(specs);
        dest.writeList(deleteIds);
        dest.writeTypedList(intervalPrice);
        dest.writeTypedList(mustAttribute);
    }

    /**
     * One variant with attribute value, price, safety stock and stock, all held as text, plus an
     * Integer id. No constructor sets id; it is filled only by setId or by unparcelling.
     */
    public static class SpecsBean implements Parcelable {

        private String attributeValue;
        private String price;
        private String safeStock;
        private String stock;
        private Integer id;

        public SpecsBean() {
        }

        /**
         * Arguments come in the order attributeValue, stock, safeStock, price, not field order,
         * and since all four are Strings a swapped argument still compiles.
         */
        public SpecsBean(String attributeValue, String stock, String safeStock, String price) {
            this.attributeValue = attributeValue;
            this.stock = stock;
            this.safeStock = safeStock;
            this.price = price;
        }

        /**
         * Same as the four-argument form except that attributeValue stays null.
         */
        public SpecsBean(String stock, String safeStock, String price) {
            this.stock = stock;
            this.safeStock = safeStock;
            this.price = price;
        }

        /**
         * The order attributeValue, stock, safeStock, price, id must match writeToParcel below.
         */
        protected SpecsBean(Parcel in) {
            attributeValue = in.readString();
            stock = in.readString();
            safeStock = in.readString();
            price = in.readString();
            id = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
            @Override
            public SpecsBean createFromParcel(Parcel in) {
                return new SpecsBean(in);
            }

            @Override
            public SpecsBean[] newArray(int size) {
                return new SpecsBean[size];
            }
        };

        public String getAttributeValue() {
            return attributeValue;
        }

        public Integer getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getSafeStock() {
            return safeStock;
        }

        public String getStock() {
            return stock;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * The price, safeStock and stock setters take Object and store String.valueOf of it, so
         * setPrice(19.9) stores "19.9", setStock(0) stores "0", and a null argument becomes the
         * text "null".
         */
        public void setPrice(Object price) {
            this.price = String.valueOf(price);
        }

        public void setSafeStock(Object safeStock) {
            this.safeStock = String.valueOf(safeStock);
        }

        public void setStock(Object stock) {
            this.stock = String.valueOf(stock);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attributeValue);
            dest.writeString(stock);
            dest.writeString(safeStock);
            dest.writeString(price);
            // The id is last and goes through writeValue, so an unset id is still null after the
            // round trip.
            dest.writeValue(id);
        }
    }

    /**
     * One price tier given as start, end and price text. Nothing here checks that start is below
     * end or that tiers do not overlap.
     */
    public static class IntervalPriceBean implements Parcelable {

        private String end;
        private String price;
        private String start;

        /**
         * The parameter order start, end, price matches the parcel order, not the field
         * declaration order.
         */
        public IntervalPriceBean(String start, String end, String price) {
            this.start = start;
            this.end = end;
            this.price = price;
        }

        /**
         * Reads start, end and price in the same order that writeToParcel writes them.
         */
        protected IntervalPriceBean(Parcel in) {
            start = in.readString();
            end = in.readString();
            price = in.readString();
        }

        public static final Creator<IntervalPriceBean> CREATOR = new Creator<IntervalPriceBean>() {
            @Override
            public IntervalPriceBean createFromParcel(Parcel in) {
                return new IntervalPriceBean(in);
            }

            @Override
            public IntervalPriceBean[] newArray(int size) {
                return new IntervalPriceBean[size];
            }
        };

        public IntervalPriceBean() {
        }

        public String getEnd() {
            return end;
        }

        public String getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(start);
            dest.writeString(end);
            dest.writeString(price);
        }
    }

    /**
     * A required attribute: key and value, an optional attributeName, and a list of choosable
     * ListBean entries. The list is written with writeList and read back with ListBean's class
     * loader.
     */
    public static class MustAttributeBean implements Parcelable {

        private String key;
        private String value;
        private String attributeName;
        private List<ListBean> list;

        /**
         * This form leaves attributeName and list null.
         */
        public MustAttributeBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public MustAttributeBean(String key, String value, String attributeName) {
            this.key = key;
            this.value = value;
            this.attributeName = attributeName;
        }

        /**
         * Reads key, value, attributeName and then the list, the same order writeToParcel uses.
         * The list is always a new ArrayList here, so it is non-null after unparcelling.
         */
        protected MustAttributeBean(Parcel in) {
            key = in.readString();
            value = in.readString();
            attributeName = in.readString();
            list = new ArrayList<>();
            in.readList(list, ListBean.class.getClassLoader());
        }

        public static final Creator<MustAttributeBean> CREATOR = new Creator<MustAttributeBean>() {
            @Override
            public MustAttributeBean createFromParcel(Parcel in) {
                return new MustAttributeBean(in);
            }

            @Override
            public MustAttributeBean[] newArray(int size) {
                return new MustAttributeBean[size];
            }
        };

        public String getAttributeName() {
            return attributeName;
        }

        public String getKey() {
            return key;
        }

        public List<MustAttributeBean.ListBean> getList() {
            return list;
        }

        public String getValue() {
            return value;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Compares this key with the other bean's attribute name.
        @Override
        public boolean equals(Object obj) {
            // The same instance gives true, and any object that is not a MustAttributeBean, null
            // included, gives false. Only this key and the other bean's attributeName take part,
            // so value and list never change the result.
            if (this == obj) {
                return true;
            } else if (!(obj instanceof MustAttributeBean)) {
                return false;
            } else {
                MustAttributeBean bean = (MustAttributeBean) obj;
                return Objects.equals(key, bean.attributeName);
            }
        }

        @Override
        public int hashCode() {
            // Only key feeds the hash, so beans with the same key hash alike whatever their value,
            // attributeName or list.
            return Objects.hash(key);
        }

        @Override
        public String toString() {
            // Prints every field. The list is printed through List.toString, and since ListBean
            // has no toString of its own, its entries show in Object's default form.
            return "MustAttributeBean{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", attributeName='" + attributeName + '\'' +
                    ", list=" + list +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(attributeName);
            dest.writeList(list);
        }

        /**
         * One choice inside a required attribute, and getPickerViewText returns its detailName as
         * the picker text. id is a primitive int, so an unset id reads as 0.
         */
        public static class ListBean implements PickerViewItem {

            private String detailName;
            private int id;

            public String getDetailName() {
                return detailName;
            }

            public int getId() {
                return id;
            }

            public void setDetailName(String detailName) {
                this.detailName = detailName;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public String getPickerViewText() {
                return detailName;
            }
        }
    }


}
