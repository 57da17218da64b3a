/*
 * Adapts an IncomingUserKeyDto to the CompositeKeyModel interface. Title, owner contact and
 * validity dates are read from the DTO on every call. The maintenance data is converted once into
 * a MaintenanceModel during construction. An encryption flag and a PublishSubject for image
 * changes are carried alongside for callers.
 */
package com.valnovel.app.private_.model;

import rx.subjects.PublishSubject;

import com.valnovel.app.private_.model.keys.CompositeKeyModel;
import com.valnovel.app.private_.model.keys.MaintenanceModel;
import com.valnovel.app.private_.network.contracts.keys.request.IncomingUserKeyDto;
import com.valnovel.support.DateParser;

import java.util.Date;
import java.util.UUID;

import rx.Observable;

public class IncomingUserKeyModel extends CompositeKeyModel {
    /**
     * Both constructors replace this with their argument, so the initializer only matters before
     * that assignment.
     */
    private IncomingUserKeyDto dto = new IncomingUserKeyDto();
    private MaintenanceModel maintenance;

    public Boolean isEncrypted = false;
    /**
     * A PublishSubject only delivers items emitted after subscription, so listeners must subscribe
     * through getImageUpdated before an image change is pushed.
     */
    public PublishSubject imageChanged = PublishSubject.create();

    public IncomingUserKeyModel(IncomingUserKeyDto dto) {
        super(dto);

        this.dto = dto;
        maintenance = new MaintenanceModel(dto.getMaintenance());
    }

    public IncomingUserKeyModel(IncomingUserKeyDto dto, Boolean isEncrypted) {
        super(dto);

        this.isEncrypted = isEncrypted;
        this.dto = dto;
        maintenance = new MaintenanceModel(dto.getMaintenance());
    }

    public Date getFrom() {
        // Parsed again on each call, so repeated calls produce new Date objects.
        return DateParser.parseDate(dto.getValidFrom());
    }

    @Override
    public UUID getId() {
        // UUID.fromString throws IllegalArgumentException when the DTO id is not a UUID string.
        return UUID.fromString(dto.getId());
    }

    public Observable getImageUpdated() {
        return imageChanged;
    }

    @Override
    public MaintenanceModel getMaintenance() {
        return maintenance;
    }

    @Override
    public String getOwnerName() {
        return dto.getOwner().getDisplayName();
    }

    @Override
    public String getOwnerPhone() {
        return dto.getOwner().getPhoneNumber();
    }

    public Date getTill() {
        return DateParser.parseDate(dto.getValidTill());
    }

    @Override
    public String getTitle() {
        return dto.getTitle();
    }
}
