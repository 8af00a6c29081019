/*
 * Holds one product or material line used in orders and adjustments: prices, tax, quantity, spec
 * and stock values, and selection state. Two instances count as equal when their specsId matches,
 * whatever else differs, and hashCode follows the same key, so hash-based collections treat a spec
 * as one item. setSpecsName and setSpecsValue fill their field only while it is still empty.
 * writeToParcel and the Parcel constructor carry all twenty-six fields in the same order, with the
 * boolean sent as a single byte.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class MaterialOrderBean implements Parcelable {
    /**
     * Unlike the other numeric amounts here, which are Strings, this is a Double with a plain
     * Double setter, so no parsing takes place.
     */
    private Double unitPrice;
    private String image;
    /**
     * There is no default: getQuantity returns null when quantity is unset.
     */
    private String quantity;
    private String specsName;
    private Integer productId;
    private String materialBrand;
    /**
     * Taxes, taxRate and totalPrice are stored as Strings and returned unchanged; any arithmetic
     * on them has to parse them first.
     */
    private String taxes;
    private String remark;
    private Integer yesCount;
    private String specsValue;
    private String materialUnit;
    private String productName;
    private String materialName;
    private String name;
    private String taxRate;
    private Integer noCount;
    private Integer materialOrderId;
    /**
     * The only field used by equals and hashCode.
     */
    private Integer specsId;
    /**
     * A primitive boolean, so it is false until set. It crosses the parcel as a byte, not through
     * writeValue.
     */
    private boolean multipleSelection;
    private String materialSpecs;
    private String totalPrice;
    private Integer materialPurchaseId;
    private Integer stock;
    private String specs;
    private String productUnit;
    private String unit;

    public MaterialOrderBean() {
    }

    /**
     * Equality depends on specsId alone. Two beans with specsId 7 but different quantities are
     * equal, and two beans whose specsId are both null are also equal. The getClass comparison
     * makes a subclass instance never equal to a plain MaterialOrderBean.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || MaterialOrderBean.class != o.getClass()) {
            return false;
        }

        MaterialOrderBean that = (MaterialOrderBean) o;

        // Objects.equals treats two nulls as equal and does not unbox, so a null specsId throws
        // nothing.
        return Objects.equals(specsId, that.specsId);
    }

    public String getImage() {
        return image;
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getMaterialOrderId() {
        return materialOrderId;
    }

    public Integer getMaterialPurchaseId() {
        return materialPurchaseId;
    }

    public String getMaterialSpecs() {
        return materialSpecs;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public String getName() {
        return name;
    }

    public Integer getNoCount() {
        return noCount;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpecs() {
        return specs;
    }

    public Integer getSpecsId() {
        return specsId;
    }

    public String getSpecsName() {
        return specsName;
    }

    public String getSpecsValue() {
        return specsValue;
    }

    public Integer getStock() {
        return stock;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Integer getYesCount() {
        return yesCount;
    }

    /**
     * Hashes only specsId to stay consistent with equals. Changing specsId on an instance already
     * in a HashSet or HashMap key leaves it in the wrong bucket, so lookups then miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(specsId);
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialOrderId(Integer materialOrderId) {
        this.materialOrderId = materialOrderId;
    }

    public void setMaterialPurchaseId(Integer materialPurchaseId) {
        this.materialPurchaseId = materialPurchaseId;
    }

    public void setMaterialSpecs(String materialSpecs) {
        this.materialSpecs = materialSpecs;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoCount(Integer noCount) {
        this.noCount = noCount;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setSpecsId(Integer specsId) {
        this.specsId = specsId;
    }

    /**
     * Only the first non-empty name is kept: setSpecsName("Color") followed by
     * setSpecsName("Size") leaves "Color". A null or "" argument leaves the field empty, so a
     * later call can still fill it. The setters give no way to replace a stored name.
     */
    public void setSpecsName(String specsName) {
        if (TextUtils.isEmpty(this.specsName)) {
            this.specsName = specsName;
        }
    }

    /**
     * Same first-value-wins rule as setSpecsName: once specsValue is non-empty, later calls are
     * ignored.
     */
    public void setSpecsValue(String specsValue) {
        if (TextUtils.isEmpty(this.specsValue)) {
            this.specsValue = specsValue;
        }
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setYesCount(Integer yesCount) {
        this.yesCount = yesCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Most fields use writeString or writeValue, which preserve null. multipleSelection is written
     * as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.unitPrice);
        dest.writeString(this.image);
        dest.writeString(this.quantity);
        dest.writeString(this.specsName);
        dest.writeValue(this.productId);
        dest.writeString(this.materialBrand);
        dest.writeString(this.taxes);
        dest.writeString(this.remark);
        dest.writeValue(this.yesCount);
        dest.writeString(this.specsValue);
        dest.writeString(this.materialUnit);
        dest.writeString(this.productName);
        dest.writeString(this.materialName);
        dest.writeString(this.name);
        dest.writeString(this.taxRate);
        dest.writeValue(this.noCount);
        dest.writeValue(this.materialOrderId);
        dest.writeValue(this.specsId);
        // A primitive cannot be null, so one byte is enough. The constructor reads any non-zero
        // byte as true.
        dest.writeByte(this.multipleSelection ? (byte) 1 : (byte) 0);
        dest.writeString(this.materialSpecs);
        dest.writeString(this.totalPrice);
        dest.writeValue(this.materialPurchaseId);
        dest.writeValue(this.stock);
        dest.writeString(this.specs);
        dest.writeString(this.productUnit);
        dest.writeString(this.unit);
    }

    /**
     * Reads in the write order. It assigns specsName and specsValue directly, bypassing the
     * setters' only-if-empty check.
     */
    protected MaterialOrderBean(Parcel in) {
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.image = in.readString();
        this.quantity = in.readString();
        this.specsName = in.readString();
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialBrand = in.readString();
        this.taxes = in.readString();
        this.remark = in.readString();
        this.yesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specsValue = in.readString();
        this.materialUnit = in.readString();
        this.productName = in.readString();
        this.materialName = in.readString();
        this.name = in.readString();
        this.taxRate = in.readString();
        this.noCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.multipleSelection = in.readByte() != 0;
        this.materialSpecs = in.readString();
        this.totalPrice = in.readString();
        this.materialPurchaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stock = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specs = in.readString();
        this.productUnit = in.readString();
        this.unit = in.readString();
    }

    /**
     * The framework's hook for rebuilding instances from a Parcel and for creating typed arrays.
     */
    public static final Creator<MaterialOrderBean> CREATOR = new Creator<MaterialOrderBean>() {
        @Override
        public MaterialOrderBean createFromParcel(Parcel source) {
            return new MaterialOrderBean(source);
        }

        @Override
        public MaterialOrderBean[] newArray(int size) {
            return new MaterialOrderBean[size];
        }
    };
}
