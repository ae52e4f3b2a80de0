/*
 * Carries a quote snapshot between Android components as a Parcelable, including five levels of
 * buy and sell prices and quantities. writeToParcel writes every field in one fixed sequence, and
 * the Parcel constructor reads them back in that same sequence with matching types. CREATOR is
 * what Android calls to rebuild instances and arrays. Any added, removed or retyped field must
 * change both methods at the same position, or every later field is read from the wrong bytes.
 */
package charting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockInfo implements Parcelable {

    public String bz;      //bz	币种 1:人民币 2:港币 3:美元
    public double cjje; //cjje	成交金额
    public int cjsl;    //cjsl	成交数量
    public int code;    //code	数据条数(明细返回条数)
    public String edkzbz; //edkzbz	额度控制标志 N:不控制 Y:控制
    public int fxed;           //fxed	富信产品开通额度
    public String jjjybz;    //jjjybz	基金交易标志 0:不允许;1:允许
    public float jkp;          //jkp	今开盘
    public int jydw;           //jydw	交易单位
    public String jyjs;   //jyjs	交易价位 (0：表示根据需要自动调整价位 1：表示0.01 2：表示 0.001)
    public float jyjw;         //jyjw	交易价位 0：表示无 1：表示0.2 2：表示 0.02
    public String jys;    //jys	交易所简称
    public int kyxyed;         //kyxyed	可用信用额度(对信用客户有效)
    public int lxbj;          //lxbj    利息标识   Y：收取  N：不收取
    public float mcjg1;        //mcjg1	委托卖出价格1
    public float mcjg2;        //mcjg2	委托卖出价格2
    public float mcjg3;        //mcjg3	委托卖出价格3
    public float mcjg4;        //mcjg4	委托卖出价格4
    public float mcjg5;        //mcjg5	委托卖出价格5
    public int mcsl1;          //mcsl1	委托卖出数量1
    public int mcsl2;          //mcsl2	委托卖出数量2
    public int mcsl3;          //mcsl3	委托卖出数量3
    public int mcsl4;          //mcsl4	委托卖出数量4
    public int mcsl5;          //mcsl5	委托卖出数量5
    public String message;     //message
    public float mrjg1;        //mrjg1	委托买入价格1
    public float mrjg2;        //mrjg2	委托买入价格2
    public float mrjg3;        //mrjg3	委托买入价格3
    public float mrjg4;        //mrjg4	委托买入价格4
    public float mrjg5;        //mrjg5	委托买入价格5
    public int mrsl1;          //mrsl1	委托买入数量1
    public int mrsl2;          //mrsl2	委托买入数量2
    public int mrsl3;          //mrsl3	委托买入数量3
    public int mrsl4;          //mrsl4	委托买入数量4
    public int mrsl5;          //mrsl5	委托买入数量5
    public int tpbz;           //tpbz	停牌标志 0：正常交易
    public float zdbj;         //zdbj	昨日闭价(均价)
    public float zdj;          //zdj	最低价
    public float zgbj;         //zgbj	最高价
    public float zgj;          //zgj	最高价
    public String zqdm;   //zqdm	证券代码
    public String zqlb;          //zqlb	证券类别 1：股票 2：基金
    public String zqmc;   //zqmc	证券名称
    public float zsp;          //zsp	昨收价
    public float zxj;          //zxj	最新价
    public int zxzs;           //zxzs	最新指数

    /**
     * Leaves strings null and numbers zero; callers fill the public fields directly.
     */
    public StockInfo() {
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Fields are written in declaration order; that sequence and each field's type are the
     * contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back for it, so unset strings survive
        // the round trip.
        dest.writeString(this.bz);
        // cjje is the only double; it must be read with readDouble, since a float read here would
        // shift every later field.
        dest.writeDouble(this.cjje);
        dest.writeInt(this.cjsl);
        dest.writeInt(this.code);
        dest.writeString(this.edkzbz);
        dest.writeInt(this.fxed);
        dest.writeString(this.jjjybz);
        dest.writeFloat(this.jkp);
        dest.writeInt(this.jydw);
        dest.writeString(this.jyjs);
        dest.writeFloat(this.jyjw);
        dest.writeString(this.jys);
        dest.writeInt(this.kyxyed);
        dest.writeInt(this.lxbj);
        dest.writeFloat(this.mcjg1);
        dest.writeFloat(this.mcjg2);
        dest.writeFloat(this.mcjg3);
        dest.writeFloat(this.mcjg4);
        dest.writeFloat(this.mcjg5);
        dest.writeInt(this.mcsl1);
        dest.writeInt(this.mcsl2);
        dest.writeInt(this.mcsl3);
        dest.writeInt(this.mcsl4);
        dest.writeInt(this.mcsl5);
        // message sits between the sell quantities and the buy prices, so the read side must take
        // it at the same point.
        dest.writeString(this.message);
        dest.writeFloat(this.mrjg1);
        dest.writeFloat(this.mrjg2);
        dest.writeFloat(this.mrjg3);
        dest.writeFloat(this.mrjg4);
        dest.writeFloat(this.mrjg5);
        dest.writeInt(this.mrsl1);
        dest.writeInt(this.mrsl2);
        dest.writeInt(this.mrsl3);
        dest.writeInt(this.mrsl4);
        dest.writeInt(this.mrsl5);
        dest.writeInt(this.tpbz);
        dest.writeFloat(this.zdbj);
        dest.writeFloat(this.zdj);
        dest.writeFloat(this.zgbj);
        dest.writeFloat(this.zgj);
        dest.writeString(this.zqdm);
        dest.writeString(this.zqlb);
        dest.writeString(this.zqmc);
        dest.writeFloat(this.zsp);
        dest.writeFloat(this.zxj);
        // Last value written; the constructor must also end with zxzs, or trailing bytes are
        // misread or left over.
        dest.writeInt(this.zxzs);
    }

    /**
     * Reached through CREATOR.createFromParcel; each read mirrors one write above, in the same
     * order and with the same type.
     */
    protected StockInfo(Parcel in) {
        this.bz = in.readString();
        this.cjje = in.readDouble();
        this.cjsl = in.readInt();
        this.code = in.readInt();
        this.edkzbz = in.readString();
        this.fxed = in.readInt();
        this.jjjybz = in.readString();
        this.jkp = in.readFloat();
        this.jydw = in.readInt();
        this.jyjs = in.readString();
        this.jyjw = in.readFloat();
        this.jys = in.readString();
        this.kyxyed = in.readInt();
        this.lxbj = in.readInt();
        // Price levels are floats and quantity levels are ints; swapping a readFloat for readInt
        // here would misread the rest.
        this.mcjg1 = in.readFloat();
        this.mcjg2 = in.readFloat();
        this.mcjg3 = in.readFloat();
        this.mcjg4 = in.readFloat();
        this.mcjg5 = in.readFloat();
        this.mcsl1 = in.readInt();
        this.mcsl2 = in.readInt();
        this.mcsl3 = in.readInt();
        this.mcsl4 = in.readInt();
        this.mcsl5 = in.readInt();
        this.message = in.readString();
        this.mrjg1 = in.readFloat();
        this.mrjg2 = in.readFloat();
        this.mrjg3 = in.readFloat();
        this.mrjg4 = in.readFloat();
        this.mrjg5 = in.readFloat();
        this.mrsl1 = in.readInt();
        this.mrsl2 = in.readInt();
        this.mrsl3 = in.readInt();
        this.mrsl4 = in.readInt();
        this.mrsl5 = in.readInt();
        this.tpbz = in.readInt();
        this.zdbj = in.readFloat();
        this.zdj = in.readFloat();
        this.zgbj = in.readFloat();
        this.zgj = in.readFloat();
        this.zqdm = in.readString();
        this.zqlb = in.readString();
        this.zqmc = in.readString();
        this.zsp = in.readFloat();
        this.zxj = in.readFloat();
        this.zxzs = in.readInt();
    }

    /**
     * When unparceling, Android finds this public static final field by the name CREATOR, so its
     * name and modifiers must stay.
     */
    public static final Creator<StockInfo> CREATOR = new Creator<StockInfo>() {
        @Override
        public StockInfo createFromParcel(Parcel source) {
            return new StockInfo(source);
        }

        @Override
        public StockInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a whole StockInfo array
            // is unparceled.
            return new StockInfo[size];
        }
    };
}
