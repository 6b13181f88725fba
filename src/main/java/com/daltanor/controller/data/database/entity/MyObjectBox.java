/*
 * Declares the database schema for three ObjectBox entities and returns a store builder set up
 * with it. getModel writes each entity's name, numeric id, long uid and properties into a byte
 * array. builder passes those bytes to a new BoxStoreBuilder and then registers the entity info
 * objects that belong to the same three entities. The caller finishes by calling build on the
 * returned builder.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static members and keeps no state between calls, so every call to builder starts again
 * from scratch.
 */
public class MyObjectBox {
    /** Call to start a 2-step DB building process. */
    public static BoxStoreBuilder builder() {
        // The model bytes are rebuilt on each call, so two builders never share one ModelBuilder.
        final BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // These three registrations pair with the three entity blocks in getModel by name. An
        // entity added in one place must also be added in the other.
        builder.entity(DbGameEntity_.__INSTANCE);
        builder.entity(DbGameAppEntity_.__INSTANCE);
        builder.entity(DbSupportGameEntity_.__INSTANCE);

        
        // The builder is returned unbuilt, so the caller can set further options before calling
        // build.
        return builder;
    }

    /**
     * Each entity and each property is declared with a name, a small numeric id and a long uid.
     * The calls before the entity blocks record the highest ids in use.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // uid: 5063163469327611236, lastPropId: 14, lastRelId: 0, lastIndexId: 9 : 2700075546378841970
        modelBuilder.lastEntityId(5, 5063163469327611236L);
        // Index id 9 and its uid are the ones on DbGameEntity's packageName. It is the highest of
        // the three index ids: 9, 1 and 2.
        modelBuilder.lastIndexId(9, 2700075546378841970L);
        // Both values are zero because none of the three entities declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        {
            // entity DbGameEntity, uid: 5063163469327611236
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGameEntity");
            // lastPropertyId 14 and its uid are the same as listGenre's. Property ids need not be
            // contiguous (12 is unused) or listed in order (14 appears before 11). The last id
            // must still be the highest one declared.
            entityBuilder.id(5, 5063163469327611236L).lastPropertyId(14, 7894344103250563096L);
            // property DbGameEntity_.id, uid: 7575460274225648869
            entityBuilder.property("id", 6).id(1, 7575460274225648869L).flags(1);
            // property DbGameEntity_.packageName, uid: 2216906469343397845
            entityBuilder.property("packageName", 9).id(2, 2216906469343397845L).flags(2080)
                .indexId(9, 2700075546378841970L);
            // property DbGameEntity_.title, uid: 7408568056455372191
            entityBuilder.property("title", 9).id(3, 7408568056455372191L);
            // property DbGameEntity_.shortDescription, uid: 7832919730197517835
            entityBuilder.property("shortDescription", 9).id(4, 7832919730197517835L);
            // property DbGameEntity_.description, uid: 328962332987719201
            entityBuilder.property("description", 9).id(5, 328962332987719201L);
            // property DbGameEntity_.appIcon, uid: 2393450287798397911
            entityBuilder.property("appIcon", 9).id(6, 2393450287798397911L);
            // property DbGameEntity_.rating, uid: 7846831770240349252
            entityBuilder.property("rating", 7).id(7, 7846831770240349252L).flags(4);
            // property DbGameEntity_.featureImages, uid: 2758775445027959948
            entityBuilder.property("featureImages", 9).id(9, 2758775445027959948L);
            // property DbGameEntity_.appUrl, uid: 2099161448293397210
            entityBuilder.property("appUrl", 9).id(10, 2099161448293397210L);
            // property DbGameEntity_.listGenre, uid: 7894344103250563096
            entityBuilder.property("listGenre", 9).id(14, 7894344103250563096L);
            // property DbGameEntity_.genres, uid: 615782373898386264
            entityBuilder.property("genres", 9).id(11, 615782373898386264L);
            // property DbGameEntity_.isHotMonth, uid: 7294028604339904173
            entityBuilder.property("isHotMonth", 1).id(13, 7294028604339904173L).flags(4);
            // property DbGameEntity_.isFeatured, uid: 4966470326770505757
            entityBuilder.property("isFeatured", 1).id(8, 4966470326770505757L).flags(4);
            
            // Closes this entity, so the next block opens a new one on the same ModelBuilder.
            entityBuilder.entityDone();
        }
        {
            // entity DbGameAppEntity, uid: 5430310201694510899
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGameAppEntity");
            // Entity id 1. Its lastPropertyId 7 is the id and uid of isPubG, the highest property
            // id in this block.
            entityBuilder.id(1, 5430310201694510899L).lastPropertyId(7, 8609507855500907204L);
            // property DbGameAppEntity_.id, uid: 5681537351416669922
            entityBuilder.property("id", 6).id(1, 5681537351416669922L).flags(1);
            // property DbGameAppEntity_.packageName, uid: 7765908198113829802
            entityBuilder.property("packageName", 9).id(2, 7765908198113829802L).flags(2080)
                .indexId(1, 1044491053424863236L);
            // property DbGameAppEntity_.name, uid: 9205380677766862266
            entityBuilder.property("name", 9).id(3, 9205380677766862266L);
            // property DbGameAppEntity_.deviceId, uid: 977589229680448079
            entityBuilder.property("deviceId", 9).id(4, 977589229680448079L);
            // property DbGameAppEntity_.isBlockedController, uid: 3545070205450322600
            entityBuilder.property("isBlockedController", 1).id(5, 3545070205450322600L).flags(4);
            // property DbGameAppEntity_.isControllerSupport, uid: 5477367463157148915
            entityBuilder.property("isControllerSupport", 1).id(6, 5477367463157148915L).flags(4);
            // property DbGameAppEntity_.isPubG, uid: 8609507855500907204
            entityBuilder.property("isPubG", 1).id(7, 8609507855500907204L).flags(4);
            
            entityBuilder.entityDone();
        }
        {
            // entity DbSupportGameEntity, uid: 2758143711861739850
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbSupportGameEntity");
            // Entity id 2 has the same property names as DbGameAppEntity, but every uid differs.
            // Its lastPropertyId 8 matches isPubG, and id 7 is used by no property here.
            entityBuilder.id(2, 2758143711861739850L).lastPropertyId(8, 4437671779780307374L);
            // property DbSupportGameEntity_.id, uid: 5008835399195712257
            entityBuilder.property("id", 6).id(1, 5008835399195712257L).flags(1);
            // property DbSupportGameEntity_.packageName, uid: 7330782376468659754
            entityBuilder.property("packageName", 9).id(2, 7330782376468659754L).flags(2080)
                .indexId(2, 3604571564775539465L);
            // property DbSupportGameEntity_.name, uid: 8574430938778222314
            entityBuilder.property("name", 9).id(3, 8574430938778222314L);
            // property DbSupportGameEntity_.deviceId, uid: 7286735433303286558
            entityBuilder.property("deviceId", 9).id(4, 7286735433303286558L);
            // property DbSupportGameEntity_.isBlockedController, uid: 3475586801878787643
            entityBuilder.property("isBlockedController", 1).id(5, 3475586801878787643L).flags(4);
            // property DbSupportGameEntity_.isControllerSupport, uid: 5150202583131358823
            entityBuilder.property("isControllerSupport", 1).id(6, 5150202583131358823L).flags(4);
            // property DbSupportGameEntity_.isPubG, uid: 4437671779780307374
            entityBuilder.property("isPubG", 1).id(8, 4437671779780307374L).flags(4);
            
            entityBuilder.entityDone();
        }
        // Turns everything declared above into the byte array that builder hands to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
