/*
 * Holds a listing that ties together a seller, a location, categories, priced packages, questions,
 * tags, time slots and media. The main constructor takes every field plus an int mask, and each
 * set bit discards the matching argument. The no-argument constructor sets all 22 bits, which
 * gives an empty gig. equals and hashCode walk all 22 fields in declaration order with
 * null-tolerant checks.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import app.model.City;
import app.model.Country;
import app.model2.AppTag;
import app.model2.Media;
import java.util.ArrayList;
import java.util.List;
import user.model.User;

/**
 * The fields are final, but the list fields hold the caller's list references. equals and hashCode
 * read the lists' current contents, so a gig kept as a map key or set element must not have those
 * lists changed.
 */
public final class Gig {
    public final Long id;
    public final String title;
    public final String description;
    public final String thumbnail;
    public final String type;
    public final Country country;
    public final City city;
    public final String address;
    public final User seller;
    /**
     * Boxed Boolean, so it can be null as well as true or false; mask bit 0x200 forces null.
     */
    public final Boolean saved;
    public final Category category;
    public final Category subCategory;
    public final Double convertedAmount;
    public final ArrayList<Package> packages;
    public final Long reviewsTotal;
    public final Double reviewsAverage;
    public final List<Question> questions;
    public final ArrayList<AppTag> tags;
    public final ArrayList<TimeSlot> timeSlots;
    public final ArrayList<Media> media;
    public final String createdAt;
    /**
     * Primitive, so mask bit 0x200000 yields false instead of null.
     */
    public final boolean deleted;

    // An argument whose bit is set in defaults is replaced by null (false for deleted);
    // the other arguments are kept.
    public Gig(Long id, String title, String description, String thumbnail, String type, Country country, City city, String address, User seller, Boolean saved, Category category, Category subCategory, Double convertedAmount, ArrayList<Package> packages, Long reviewsTotal, Double reviewsAverage, List<Question> questions, ArrayList<AppTag> tags, ArrayList<TimeSlot> timeSlots, ArrayList<Media> media, String createdAt, boolean deleted, int defaults) {
        // Bit 1 controls id, and each following field uses the next power of two. For example,
        // defaults = 3 drops id and title and keeps the other twenty arguments.
        this.id = (defaults & 1) != 0 ? null : id;
        this.title = (defaults & 2) != 0 ? null : title;
        this.description = (defaults & 4) != 0 ? null : description;
        this.thumbnail = (defaults & 8) != 0 ? null : thumbnail;
        this.type = (defaults & 0x10) != 0 ? null : type;
        // Bits 0x20, 0x40 and 0x80 cover these three.
        this.country = (defaults & 0x20) != 0 ? null : country;
        this.city = (defaults & 0x40) != 0 ? null : city;
        this.address = (defaults & 0x80) != 0 ? null : address;
        this.seller = (defaults & 0x100) != 0 ? null : seller;
        this.saved = (defaults & 0x200) != 0 ? null : saved;
        this.category = (defaults & 0x400) != 0 ? null : category;
        this.subCategory = (defaults & 0x800) != 0 ? null : subCategory;
        this.convertedAmount = (defaults & 0x1000) != 0 ? null : convertedAmount;
        this.packages = (defaults & 0x2000) != 0 ? null : packages;
        this.reviewsTotal = (defaults & 0x4000) != 0 ? null : reviewsTotal;
        this.reviewsAverage = (defaults & 0x8000) != 0 ? null : reviewsAverage;
        this.questions = (defaults & 0x10000) != 0 ? null : questions;
        this.tags = (defaults & 0x20000) != 0 ? null : tags;
        this.timeSlots = (defaults & 0x40000) != 0 ? null : timeSlots;
        this.media = (defaults & 0x80000) != 0 ? null : media;
        this.createdAt = (defaults & 0x100000) != 0 ? null : createdAt;
        // The highest bit used is 0x200000, so masks only matter in their low 22 bits; higher bits
        // are ignored.
        this.deleted = (defaults & 0x200000) != 0 ? false : deleted;
    }

    public Gig(){
        // 4194303 is 0x3FFFFF, which sets every bit from 1 to 0x200000. Every argument passed here
        // is therefore discarded, all reference fields end up null and deleted ends up false.
        this(null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null ,
                null, null, false, 4194303);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null for absent ones. An empty gig prints
        // as Gig(id=null, title=null, … deleted=false).
        return "Gig(id=" + ((Object) id) + ", title=" + ((Object) title) + ", description=" + ((Object) description) + ", thumbnail=" + ((Object) thumbnail) + ", type=" + ((Object) type) + ", country=" + ((Object) country) + ", city=" + ((Object) city) + ", address=" + ((Object) address) + ", seller=" + ((Object) seller) + ", saved=" + ((Object) saved) + ", category=" + ((Object) category) + ", subCategory=" + ((Object) subCategory) + ", convertedAmount=" + ((Object) convertedAmount) + ", packages=" + ((Object) packages) + ", reviewsTotal=" + ((Object) reviewsTotal) + ", reviewsAverage=" + ((Object) reviewsAverage) + ", questions=" + ((Object) questions) + ", tags=" + ((Object) tags) + ", timeSlots=" + ((Object) timeSlots) + ", media=" + ((Object) media) + ", createdAt=" + ((Object) createdAt) + ", deleted=" + deleted + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Gig)) return false;

        final Gig gig = (Gig)o;

        // Intrinsics.areEqual is true when both values are null and otherwise calls equals, so any
        // two empty gigs are equal.
        if (!Intrinsics.areEqual(id,gig.id)) return false;
        if (!Intrinsics.areEqual(title,gig.title)) return false;
        if (!Intrinsics.areEqual(description,gig.description)) return false;
        if (!Intrinsics.areEqual(thumbnail,gig.thumbnail)) return false;
        if (!Intrinsics.areEqual(type,gig.type)) return false;
        if (!Intrinsics.areEqual(country,gig.country)) return false;
        if (!Intrinsics.areEqual(city,gig.city)) return false;
        if (!Intrinsics.areEqual(address,gig.address)) return false;
        if (!Intrinsics.areEqual(seller,gig.seller)) return false;
        if (!Intrinsics.areEqual(saved,gig.saved)) return false;
        if (!Intrinsics.areEqual(category,gig.category)) return false;
        if (!Intrinsics.areEqual(subCategory,gig.subCategory)) return false;
        if (!Intrinsics.areEqual(convertedAmount,gig.convertedAmount)) return false;
        // ArrayList equality compares elements pairwise in order through each Package's equals.
        // The same packages in a different order make two gigs unequal.
        if (!Intrinsics.areEqual(packages,gig.packages)) return false;
        if (!Intrinsics.areEqual(reviewsTotal,gig.reviewsTotal)) return false;
        if (!Intrinsics.areEqual(reviewsAverage,gig.reviewsAverage)) return false;
        if (!Intrinsics.areEqual(questions,gig.questions)) return false;
        if (!Intrinsics.areEqual(tags,gig.tags)) return false;
        if (!Intrinsics.areEqual(timeSlots,gig.timeSlots)) return false;
        if (!Intrinsics.areEqual(media,gig.media)) return false;
        if (!Intrinsics.areEqual(createdAt,gig.createdAt)) return false;
        // deleted is primitive, so it is compared with != rather than areEqual.
        if (deleted != gig.deleted) return false;

        return true;
    }
    @Override
    public int hashCode() {
        int result;
        // Starts from the id hash, or 0 when id is null, then for each later field multiplies by
        // 31 and adds that field's hash, in the same order equals uses.
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (title == null ? 0 :title.hashCode());
        result = 31 * result + (description == null ? 0 :description.hashCode());
        result = 31 * result + (thumbnail == null ? 0 :thumbnail.hashCode());
        result = 31 * result + (type == null ? 0 :type.hashCode());
        result = 31 * result + (country == null ? 0 :country.hashCode());
        result = 31 * result + (city == null ? 0 :city.hashCode());
        result = 31 * result + (address == null ? 0 :address.hashCode());
        result = 31 * result + (seller == null ? 0 :seller.hashCode());
        result = 31 * result + (saved == null ? 0 :saved.hashCode());
        result = 31 * result + (category == null ? 0 :category.hashCode());
        result = 31 * result + (subCategory == null ? 0 :subCategory.hashCode());
        result = 31 * result + (convertedAmount == null ? 0 :convertedAmount.hashCode());
        result = 31 * result + (packages == null ? 0 :packages.hashCode());
        result = 31 * result + (reviewsTotal == null ? 0 :reviewsTotal.hashCode());
        result = 31 * result + (reviewsAverage == null ? 0 :reviewsAverage.hashCode());
        result = 31 * result + (questions == null ? 0 :questions.hashCode());
        result = 31 * result + (tags == null ? 0 :tags.hashCode());
        result = 31 * result + (timeSlots == null ? 0 :timeSlots.hashCode());
        result = 31 * result + (media == null ? 0 :media.hashCode());
        result = 31 * result + (createdAt == null ? 0 :createdAt.hashCode());
        // deleted adds 1 when true and 0 when false, so an empty gig hashes to 0.
        result = 31 * result + (deleted ? 1 : 0);
        return result;
    }
}
