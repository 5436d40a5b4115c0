<html><head><title>Permission</title></head><body>
<%@ include file="header.jspf" %>
<h2>Permission</h2>
<form:form commandName="command">
Name <form:input path="permissionname"/> <form:errors path="permissionname"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
