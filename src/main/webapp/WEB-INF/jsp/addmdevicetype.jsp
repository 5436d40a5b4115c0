<html><head><title>Mobile device type</title></head><body>
<%@ include file="header.jspf" %>
<h2>Mobile device type</h2>
<form:form commandName="command">
Name <form:input path="mobiledevicetypename"/> <form:errors path="mobiledevicetypename"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
