/*
 * Describes a user-built watch face as a tree of Parcelable objects that can travel through an
 * Android Parcel and be printed as JSON-like text. The root writes its scalar fields, then the
 * background and complex objects, then the pointer and timer lists. The Parcel constructor,
 * readFromParcel, and each nested class read these back in exactly that order. toJsonStr and the
 * toString methods build text from the nested objects' own toString output. Nothing here checks
 * values or shares state: each object only copies its public fields to and from the parcel.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DiyDialWatchBean implements Parcelable {

    public String id;
    public String watchCode;
    public int watchVersion;
    public String shape;
    public String dpi;
    public String thumbnailDpi;
    public String thumbnailOffset;
    public String type;
    public String author;
    public String code;
    public String watchName;
    public String watchDesc;
    public Background background;
    public Complex complex;
    /**
     * Starts as an empty list, so a bean built with the no-arg constructor prints [] and writes a
     * count of 0. After unparceling, the field holds whatever createTypedArrayList returns in
     * place of this list.
     */
    public List<Pointer> pointers = new ArrayList<>();
    public List<Timer> time = new ArrayList<>();

    public DiyDialWatchBean() {}

    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor below. Both must stay aligned with writeToParcel. If one read is missed or
     * reordered, every later field is read from the wrong bytes.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readString();
        watchCode = parcel.readString();
        watchVersion = parcel.readInt();
        shape = parcel.readString();
        dpi = parcel.readString();
        thumbnailDpi = parcel.readString();
        thumbnailOffset = parcel.readString();
        type = parcel.readString();
        author = parcel.readString();
        code = parcel.readString();
        watchName = parcel.readString();
        watchDesc = parcel.readString();
        // readParcelable needs the nested class's loader to resolve the class name that
        // writeParcelable stored ahead of the contents. A null written for background comes back
        // as null.
        background = parcel.readParcelable(Background.class.getClassLoader());
        complex = parcel.readParcelable(Complex.class.getClassLoader());
        // Typed lists carry no per-element class name, so the element CREATOR is passed in
        // directly. The parcel holds a count followed by each element's fields.
        pointers = parcel.createTypedArrayList(Pointer.CREATOR);
        time = parcel.createTypedArrayList(Timer.CREATOR);
    }

    /**
     * Builds one flat object as text. Each String field is wrapped in quotes, and watchVersion is
     * written bare. background and complex are spliced in through their own toString, and the
     * lists through List.toString, which gives "[{...}, {...}]". For example, id "7" and
     * watchVersion 2 start the output as {"id": "7", "watchVersion":2. A null String prints as
     * "null" inside quotes, while a null background prints as a bare null.
     */
    public String toJsonStr() {
        return new StringBuilder("{")
                .append("\"id\": \"")
                .append(id).append('"').append(", \"watchCode\": \"")
                .append(watchCode).append('"').append(", \"watchVersion\":")
                .append(watchVersion)
                .append(", \"shape\": \"")
                .append(shape).append('"').append(", \"dpi\": \"")
                .append(dpi).append('"').append(", \"thumbnailDpi\": \"")
                .append(thumbnailDpi).append('"').append(", \"thumbnailOffset\": \"")
                .append(thumbnailOffset).append('"').append(", \"type\": \"")
                .append(type).append('"').append(", \"author\": \"")
                .append(author).append('"').append(", \"code\": \"")
                .append(code).append('"').append(", \"watchName\": \"")
                .append(watchName).append('"').append(", \"watchDesc\": \"")
                .append(watchDesc).append('"').append(", \"background\":")
                .append(background)
                .append(", \"complex\":")
                .append(complex)
                .append(", \"pointers\":")
                .append(pointers)
                .append(", \"time\":")
                .append(time).append("}")
                .toString();
    }

    @Override
    public String toString() {
        // Same field sequence as toJsonStr, but nested one level under the key "DiyDialWatchBean",
        // which is why it closes with "}}" in place of "}".
        return new StringBuilder("{\"DiyDialWatchBean\": {")
                .append("\"id\": \"")
                .append(id).append('"').append(", \"watchCode\": \"")
                .append(watchCode).append('"').append(", \"watchVersion\":")
                .append(watchVersion)
                .append(", \"shape\": \"")
                .append(shape).append('"').append(", \"dpi\": \"")
                .append(dpi).append('"').append(", \"thumbnailDpi\": \"")
                .append(thumbnailDpi).append('"').append(", \"thumbnailOffset\": \"")
                .append(thumbnailOffset).append('"').append(", \"type\": \"")
                .append(type).append('"').append(", \"author\": \"")
                .append(author).append('"').append(", \"code\": \"")
                .append(code).append('"').append(", \"watchName\": \"")
                .append(watchName).append('"').append(", \"watchDesc\": \"")
                .append(watchDesc).append('"').append(", \"background\":")
                .append(background)
                .append(", \"complex\":")
                .append(complex)
                .append(", \"pointers\":")
                .append(pointers)
                .append(", \"time\":")
                .append(time).append("}}")
                .toString();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parceled contents; the same holds for
        // every nested class here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(watchCode);
        parcel.writeInt(watchVersion);
        parcel.writeString(shape);
        parcel.writeString(dpi);
        parcel.writeString(thumbnailDpi);
        parcel.writeString(thumbnailOffset);
        parcel.writeString(type);
        parcel.writeString(author);
        parcel.writeString(code);
        parcel.writeString(watchName);
        parcel.writeString(watchDesc);
        // writeParcelable stores the object's class name before its fields, so the reader can
        // locate Background.CREATOR through the class loader.
        parcel.writeParcelable(background, i);
        parcel.writeParcelable(complex, i);
        // Writes the list size, then each Pointer's own writeToParcel output, with no class names,
        // matching createTypedArrayList on the reading side.
        parcel.writeTypedList(pointers);
        parcel.writeTypedList(time);
    }
    /**
     * Parcel uses this to rebuild beans. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<DiyDialWatchBean> CREATOR = new Creator<DiyDialWatchBean>() {
        @Override
        public DiyDialWatchBean createFromParcel(Parcel in) {
            return new DiyDialWatchBean(in);
        }

        @Override
        public DiyDialWatchBean[] newArray(int size) {
            return new DiyDialWatchBean[size];
        }
    };

    /**
     * Duplicates readFromParcel read for read. A field added to writeToParcel has to be added here
     * and there in the same position.
     */
    public DiyDialWatchBean(Parcel in) {
        id = in.readString();
        watchCode = in.readString();
        watchVersion = in.readInt();
        shape = in.readString();
        dpi = in.readString();
        thumbnailDpi = in.readString();
        thumbnailOffset = in.readString();
        type = in.readString();
        author = in.readString();
        code = in.readString();
        watchName = in.readString();
        watchDesc = in.readString();
        background = in.readParcelable(Background.class.getClassLoader());
        complex = in.readParcelable(Complex.class.getClassLoader());
        pointers = in.createTypedArrayList(Pointer.CREATOR);
        time = in.createTypedArrayList(Timer.CREATOR);
    }

    /**
     * Holds six strings describing the background and thumbnail images and their md5 values. They
     * are parceled as plain strings in declaration order, and the outer bean embeds them through
     * writeParcelable.
     */
    public static class Background implements Parcelable {

        public static final Parcelable.Creator<Background> CREATOR = new Parcelable.Creator<Background>() {
            @Override
            public Background createFromParcel(Parcel source) {
                return new Background(source);
            }

            @Override
            public Background[] newArray(int size) {
                return new Background[size];
            }
        };

        public String md5Background;
        public String backgroundImgPath;
        public String md5thumbnail;
        public String thumbnailImgPath;
        public String overlayImgPath;
        public String designsketchImgPath;

        public Background() {}

        /**
         * Reads the six strings in the order writeToParcel writes them, matching the
         * Background(Parcel) constructor.
         */
        public void readFromParcel(Parcel parcel) {
            md5Background = parcel.readString();
            backgroundImgPath = parcel.readString();
            md5thumbnail = parcel.readString();
            thumbnailImgPath = parcel.readString();
            overlayImgPath = parcel.readString();
            designsketchImgPath = parcel.readString();
        }

        @Override
        public String toString() {
            // Every value is quoted, including nulls, which print as "null". This text is what the
            // outer toJsonStr places after "background":.
            return new StringBuilder()
                    .append("{\"md5Background\": \"").append(md5Background).append('"')
                    .append(", \"backgroundImgPath\": \"").append(backgroundImgPath).append('"')
                    .append(", \"md5thumbnail\": \"").append(md5thumbnail).append('"')
                    .append(", \"thumbnailImgPath\": \"").append(thumbnailImgPath).append('"')
                    .append(", \"overlayImgPath\": \"").append(overlayImgPath).append('"')
                    .append(", \"designsketchImgPath\": \"").append(designsketchImgPath).append('"')
                    .append("}")
                    .toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(md5Background);
            parcel.writeString(backgroundImgPath);
            parcel.writeString(md5thumbnail);
            parcel.writeString(thumbnailImgPath);
            parcel.writeString(overlayImgPath);
            parcel.writeString(designsketchImgPath);
        }

        public Background(Parcel in) {
            md5Background = in.readString();
            backgroundImgPath = in.readString();
            md5thumbnail = in.readString();
            thumbnailImgPath = in.readString();
            overlayImgPath = in.readString();
            designsketchImgPath = in.readString();
        }

    }

    /**
     * Groups a compression flag, an md5, a path and a list of Info entries. The list is parceled
     * with writeList rather than as a typed list.
     */
    public static class Complex implements Parcelable {

        public static final Parcelable.Creator<Complex> CREATOR = new Parcelable.Creator<Complex>() {
            @Override
            public Complex createFromParcel(Parcel source) {
                return new Complex(source);
            }

            @Override
            public Complex[] newArray(int size) {
                return new Complex[size];
            }
        };

        public boolean isCompress;
        public String md5;
        public String path;
        public List<Info> infos = new ArrayList<>();

        public Complex() {}

        public void readFromParcel(Parcel parcel) {
            // The boolean travels as one byte, 1 for true and 0 for false. Reading treats any
            // nonzero byte as true.
            isCompress = parcel.readByte() != 0;
            md5 = parcel.readString();
            path = parcel.readString();
            // readList adds into the list it is given, so a fresh ArrayList is assigned first.
            // Entries the object held before are then dropped rather than mixed with the parceled
            // ones.
            parcel.readList(infos = new ArrayList<>(), Info.class.getClassLoader());
        }

        @Override
        public String toString() {
            // isCompress is printed bare as true or false. infos is printed through List.toString,
            // which calls each Info's toString.
            return new StringBuilder()
                    .append("{\"isCompress\":")
                    .append(isCompress)
                    .append(", \"md5\": \"")
                    .append(md5).append('"').append(", \"path\": \"")
                    .append(path).append('"').append(", \"infos\":")
                    .append(infos).append("}")
                    .toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (isCompress ? 1 : 0));
            parcel.writeString(md5);
            parcel.writeString(path);
            // writeList writes each Info through writeValue, tagged with its type and class name.
            // That is why the readers must pass Info's class loader, unlike the typed lists of
            // pointers and time.
            parcel.writeList(infos);
        }

        public Complex(Parcel in) {
            isCompress = in.readByte() != 0;
            md5 = in.readString();
            path = in.readString();
            in.readList(infos = new ArrayList<>(), Info.class.getClassLoader());
        }


        /**
         * Describes one location with a chosen index and a list of Detail candidates. It is
         * parceled as location, then the Detail list, then selectIndex.
         */
        public static class Info implements Parcelable {

            public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
                @Override
                public Info createFromParcel(Parcel source) {
                    return new Info(source);
                }

                @Override
                public Info[] newArray(int size) {
                    return new Info[size];
                }
            };

            public String location;
            /**
             * -1 is the value a bean built with the no-arg constructor keeps; unparceling
             * overwrites it with the stored int.
             */
            public int selectIndex = -1;
            public List<Detail> detail = new ArrayList<>();

            public Info() {}

            /**
             * Reads in wire order, where detail comes before selectIndex even though the fields
             * are declared the other way round. Swapping the two reads would treat the list's
             * count as selectIndex.
             */
            public void readFromParcel(Parcel parcel) {
                location = parcel.readString();
                detail = parcel.createTypedArrayList(Detail.CREATOR);
                selectIndex = parcel.readInt();
            }

            @Override
            public String toString() {
                // selectIndex is printed bare, and detail through List.toString of its Detail
                // entries.
                return new StringBuilder()
                        .append("{\"location\": \"").append(location).append('"').append(", \"detail\":")
                        .append(detail)
                        .append(", \"selectIndex\":").append(selectIndex).append("}")
                        .toString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // This wire order, location, detail, selectIndex, is the one both readers repeat.
                parcel.writeString(location);
                parcel.writeTypedList(detail);
                parcel.writeInt(selectIndex);
            }

            public Info(Parcel in) {
                location = in.readString();
                detail = in.createTypedArrayList(Detail.CREATOR);
                selectIndex = in.readInt();
            }


            /**
             * One candidate entry: a default flag, a type name, integer x and y coordinates and a
             * picture path. It is parceled as one byte followed by string, int, int, string.
             */
            public static class Detail implements Parcelable {

                public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
                    @Override
                    public Detail createFromParcel(Parcel source) {
                        return new Detail(source);
                    }

                    @Override
                    public Detail[] newArray(int size) {
                        return new Detail[size];
                    }
                };

                public boolean isDefault;
                public String typeName;
                public int pointX;
                public int pointY;
                public String picPath;

                public Detail() {}

                public void readFromParcel(Parcel parcel) {
                    isDefault = parcel.readByte() != 0;
                    typeName = parcel.readString();
                    pointX = parcel.readInt();
                    pointY = parcel.readInt();
                    picPath = parcel.readString();
                }

                @Override
                public String toString() {
                    // Booleans and coordinates are printed bare, and the two strings are quoted.
                    // For example, pointX 10 and pointY 20 appear as "pointX":10, "pointY":20.
                    return new StringBuilder()
                            .append("{\"isDefault\":")
                            .append(isDefault)
                            .append(", \"typeName\": \"").append(typeName).append('"').append(", \"pointX\":")
                            .append(pointX)
                            .append(", \"pointY\":").append(pointY)
                            .append(", \"picPath\": \"").append(picPath).append('"')
                            .append("}")
                            .toString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // Same byte encoding as Complex.isCompress; the readers below map any nonzero
                    // byte back to true.
                    parcel.writeByte((byte) (isDefault ? 1 : 0));
                    parcel.writeString(typeName);
                    parcel.writeInt(pointX);
                    parcel.writeInt(pointY);
                    parcel.writeString(picPath);
                }

                public Detail(Parcel in) {
                    isDefault = in.readByte() != 0;
                    typeName = in.readString();
                    pointX = in.readInt();
                    pointY = in.readInt();
                    picPath = in.readString();
                }
            }
        }
    }

    /**
     * Holds a compression flag, an md5 and three file paths for one pointer. It is written as one
     * byte and four strings in declaration order, and listed in the outer bean through
     * writeTypedList.
     */
    public static class Pointer implements Parcelable {

        public static final Parcelable.Creator<Pointer> CREATOR = new Parcelable.Creator<Pointer>() {
            @Override
            public Pointer createFromParcel(Parcel source) {
                return new Pointer(source);
            }

            @Override
            public Pointer[] newArray(int size) {
                return new Pointer[size];
            }
        };
        public boolean isCompress;
        public String md5;
        public String pointerImgPath;
        public String pointerDataPath;
        public String pointerOverlayPath;

        public Pointer() {}

        public void readFromParcel(Parcel parcel) {
            isCompress = parcel.readByte() != 0;
            md5 = parcel.readString();
            pointerImgPath = parcel.readString();
            pointerDataPath = parcel.readString();
            pointerOverlayPath = parcel.readString();
        }

        @Override
        public String toString() {
            // The flag is printed bare and the four strings quoted. The outer bean's pointers list
            // prints these objects separated by ", ".
            return new StringBuilder()
                    .append("{\"isCompress\":")
                    .append(isCompress)
                    .append(", \"md5\": \"").append(md5).append('"').append(", \"pointerImgPath\": \"")
                    .append(pointerImgPath).append('"').append(", \"pointerDataPath\": \"")
                    .append(pointerDataPath).append('"').append(", \"pointerOverlayPath\": \"")
                    .append(pointerOverlayPath).append('"')
                    .append("}")
                    .toString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The field order here must match both readers; a typed list gives no per-element tag
            // to catch a mismatch.
            parcel.writeByte((byte) (isCompress ? 1 : 0));
            parcel.writeString(md5);
            parcel.writeString(pointerImgPath);
            parcel.writeString(pointerDataPath);
            parcel.writeString(pointerOverlayPath);
        }

        public Pointer(Parcel in) {
            isCompress = in.readByte() != 0;
            md5 = in.readString();
            pointerImgPath = in.readString();
            pointerDataPath = in.readString();
            pointerOverlayPath = in.readString();
        }
    }

    /**
     * Same layout as Pointer, one byte plus md5 and three paths, but for the time images. The
     * outer bean parcels it as a typed list with this CREATOR.
     */
    public static class Timer implements Parcelable {

        public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
            @Override
            public Timer createFromParcel(Parcel source) {
                return new Timer(source);
            }

            @Override
            public Timer[] newArray(int size) {
                return new Timer[size];
            }
        };
        public boolean isCompress;
        public String md5;
        public String timeImgPath;
        public String timeDataPath;
        public String timeOverlayPath;

        public Timer() {}

        public void readFromParcel(Parcel parcel) {
            isCompress = parcel.readByte() != 0;
            md5 = parcel.readString();
            timeImgPath = parcel.readString();
            timeDataPath = parcel.readString();
            timeOverlayPath = parcel.readString();
        }

        @Override
        public String toString() {
            return new StringBuilder()
                    .append("{\"isCompress\":")
                    .append(isCompress)
                    .append(", \"md5\": \"").append(md5).append('"').append(", \"timeImgPath\": \"")
                    .append(timeImgPath).append('"').append(", \"timeDataPath\": \"")
                    .append(timeDataPath).append('"').append(", \"timeOverlayPath\": \"")
                    .append(timeOverlayPath).append('"')
                    .append("}")
                    .toString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Written as one byte and four strings; Timer(Parcel) and readFromParcel read them
            // back in the same order.
            parcel.writeByte((byte) (isCompress ? 1 : 0));
            parcel.writeString(md5);
            parcel.writeString(timeImgPath);
            parcel.writeString(timeDataPath);
            parcel.writeString(timeOverlayPath);
        }

        public Timer(Parcel in) {
            isCompress = in.readByte() != 0;
            md5 = in.readString();
            timeImgPath = in.readString();
            timeDataPath = in.readString();
            timeOverlayPath = in.readString();
        }

    }
}
